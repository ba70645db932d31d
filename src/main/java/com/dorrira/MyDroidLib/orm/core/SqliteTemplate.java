package com.dorrira.MyDroidLib.orm.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the ORM's statements: batches in one transaction, queries with their values as parameters.
 */
public class SqliteTemplate {
	private final Context context;

	public SqliteTemplate(Context context) {
		this.context = context;
	}

	/**
	 * @return the row id of each inserted row
	 */
	public long[] batchInsert(String sql, CompiledStatementSetter setter) {
		return batch(sql, setter, true);
	}

	/**
	 * @return the number of rows each update changed
	 */
	public long[] batchUpdate(String sql, CompiledStatementSetter setter) {
		return batch(sql, setter, false);
	}

	private long[] batch(String sql, CompiledStatementSetter setter, boolean insert) {
		SQLiteDatabase db = new TheDataBaseHelper(context).getWritableDatabase();
		long[] results = new long[setter.getBatchSize()];
		db.beginTransaction();
		try {
			SQLiteStatement stmt = db.compileStatement(sql);
			for (int i = 0; i < results.length; i++) {
				stmt.clearBindings();
				setter.setValue(stmt, i);
				results[i] = insert ? stmt.executeInsert() : stmt.executeUpdateDelete();
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
		return results;
	}

	/**
	 * @param params the values of the query's ? placeholders, in order
	 * @param types  their types; SQLite binds them all as text
	 * @return one object per row, as the mapper makes it
	 */
	public List<Object> query(String sql, String[] params, int[] types, RowMapper<?> mapper) {
		SQLiteDatabase db = new TheDataBaseHelper(context).getReadableDatabase();
		List<Object> rows = new ArrayList<Object>();
		Cursor cursor = db.rawQuery(sql, params);
		try {
			int i = 0;
			while (cursor.moveToNext()) {
				rows.add(mapper.mapRow(cursor, i++));
			}
		} finally {
			cursor.close();
			db.close();
		}
		return rows;
	}
}
