package com.dorrira.MyDroidLib.orm.core;

import android.database.Cursor;

/**
 * Makes one result object from the cursor's current row, the i-th of the query.
 */
public interface RowMapper<T> {
	T mapRow(Cursor cursor, int i);
}
