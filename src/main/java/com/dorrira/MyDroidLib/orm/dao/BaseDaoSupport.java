/*
 * Abstract base for DAOs: keeps the Android context and, at construction, opens a DefaultSession
 * on it that subclasses use through serenaSession.
 */
package com.dorrira.MyDroidLib.orm.dao;

import android.content.Context;

import com.dorrira.MyDroidLib.orm.core.session.DefaultSession;
import com.dorrira.MyDroidLib.orm.core.session.SerenaSession;

abstract class BaseDaoSupport<T> implements DAO<T> {

	protected final SerenaSession serenaSession;

	private Context mContext;

	public BaseDaoSupport(Context context) {

		this.mContext = context;
		this.serenaSession = new DefaultSession(mContext);
	}

}
