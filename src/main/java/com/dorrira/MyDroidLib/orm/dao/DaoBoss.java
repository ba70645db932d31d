package com.dorrira.MyDroidLib.orm.dao;

import android.content.Context;

import com.dorrira.MyDroidLib.orm.core.session.DefaultSession;
import com.dorrira.MyDroidLib.orm.core.session.SerenaSession;

public class DaoBoss {

	/**
	 * A session on the app's SQLite database.
	 */
	public static SerenaSession getSqliteSession(Context context) {
		return new DefaultSession(context);
	}
}
