package com.dorrira.MyDroidLib.orm.core.session;

import android.content.Context;

import com.dorrira.MyDroidLib.orm.core.SqliteTemplate;

/**
 * What a session builds on: the template that runs its statements.
 */
public abstract class SessionSupport {
	protected final SqliteTemplate sqliteTemplate;

	public SessionSupport(Context context) {
		this.sqliteTemplate = new SqliteTemplate(context);
	}
}
