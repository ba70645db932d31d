package com.dorrira.MyDroidLib.orm.core;

import android.database.sqlite.SQLiteStatement;

/**
 * Binds the values of the index-th row of a batch.
 */
public interface CompiledStatementSetter {
	void setValue(SQLiteStatement stmt, int index);

	int getBatchSize();
}
