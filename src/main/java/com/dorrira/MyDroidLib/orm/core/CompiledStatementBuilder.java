/*
 * Binds a column-value map to a compiled SQLite statement, turning Java values into SQLite storage
 * types; the map's iteration order must match the statement's placeholder order.
 */
package com.dorrira.MyDroidLib.orm.core;

import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.Map;

public class CompiledStatementBuilder {

	/**
	 * Binds the map's values to the statement's placeholders, in the map's order, from 1.
	 */
	public static void initPreparedStatement(Map fieldsMap, SQLiteStatement stmt) {
		int index = 1;
		for (Object value : fieldsMap.values()) {
			if (value == null) {
				stmt.bindNull(index);
			} else if (value instanceof Boolean) {
				// SQLite has no boolean type, so booleans go in as 1 or 0.
				stmt.bindLong(index, (Boolean) value ? 1 : 0);
			} else if (value instanceof Float || value instanceof Double) {
				// Float and Double are tested before the general Number case, or longValue would
				// drop their fractions.
				stmt.bindDouble(index, ((Number) value).doubleValue());
			} else if (value instanceof Number) {
				stmt.bindLong(index, ((Number) value).longValue());
			} else if (value instanceof Date) {
				// Dates are stored as epoch milliseconds.
				stmt.bindLong(index, ((Date) value).getTime());
			} else if (value instanceof byte[]) {
				stmt.bindBlob(index, (byte[]) value);
			} else {
				// Anything else, such as a String or an enum, is bound as its toString text.
				stmt.bindString(index, value.toString());
			}
			index++;
		}
	}
}
