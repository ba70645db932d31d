package com.dorrira.MyDroidLib.orm.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ORM's database; its tables are made on first use by DefaultSession.checkTableExist.
 */
public class TheDataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "MyDroidLibOrm.db";

	public TheDataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
