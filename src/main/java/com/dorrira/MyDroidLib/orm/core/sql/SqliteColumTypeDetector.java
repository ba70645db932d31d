/*
 * Maps the library's Java value types and portable column kinds to SQLite column type text for
 * table creation. The shared instance is created on the first getColumTypeDetectorInstance call
 * and reused after that, and SqliteSqlBuilder fetches it while building CREATE TABLE statements.
 * Each type string is padded with spaces so callers can concatenate it directly between a column
 * name and its constraints.
 */
package com.dorrira.MyDroidLib.orm.core.sql;

import com.dorrira.MyDroidLib.orm.core.JavaDataTypes;
import com.dorrira.MyDroidLib.orm.core.UniversalDBColumType;

public class SqliteColumTypeDetector implements ColumTypeDetector {

	/**
	 * Filled lazily by getColumTypeDetectorInstance; the private constructor leaves that method as
	 * the only way to obtain an instance.
	 */
	private static ColumTypeDetector columTypeDetector;

	private SqliteColumTypeDetector() {
	}

	public static ColumTypeDetector getColumTypeDetectorInstance() {
		if (columTypeDetector == null) {
			columTypeDetector = new SqliteColumTypeDetector();
		}
		return columTypeDetector;
	}

	@Override
	public String getColumType(JavaDataTypes dataType) {
		// Byte and char both become VARCHAR(1), booleans become INT, and dates become UNSIGNED BIG
		// INT, which SQLite gives integer affinity.
		if (dataType == null) {
			throw new RuntimeException("invalide datatype null JavaDataTypes");
		}
		if (dataType.equals(JavaDataTypes.JByte)) {
			return " VARCHAR(1) ";
		}
		if (dataType.equals(JavaDataTypes.JShort)) {
			return " INTEGER ";
		}
		if (dataType.equals(JavaDataTypes.JFloat)) {
			return " FLOAT ";
		}
		if (dataType.equals(JavaDataTypes.JDouble)) {
			return " DOUBLE ";
		}
		if (dataType.equals(JavaDataTypes.JInt)) {
			return " INTEGER ";
		}
		if (dataType.equals(JavaDataTypes.JLong)) {
			return " BIGINT ";
		}
		if (dataType.equals(JavaDataTypes.JBoolen)) {
			return " INT ";
		}
		if (dataType.equals(JavaDataTypes.JString)) {
			return " TEXT ";
		}
		if (dataType.equals(JavaDataTypes.JChar)) {
			return " VARCHAR(1) ";
		}
		if (dataType.equals(JavaDataTypes.JDate)) {
			return " UNSIGNED BIG INT ";
		}
		// A Java type not matched above yields an empty string rather than an exception.
		return "";
	}

	@Override
	public String getColumType(UniversalDBColumType UniversalDBColumType) {
		// Unlike the Java-type overload, this one separates its outcomes: DBColumNull gives null,
		// meaning no explicit type, and an unlisted kind throws.
		if (UniversalDBColumType == null) {
			throw new RuntimeException("invalide datatype null JavaDataTypes");
		}
		if (UniversalDBColumType.DBColumByte.equals(UniversalDBColumType)) {
			return " CHAR(1) ";
		}
		if (UniversalDBColumType.DBColumShort.equals(UniversalDBColumType)) {
			return " INTEGER ";
		}
		if (UniversalDBColumType.DBColumFloat.equals(UniversalDBColumType)) {
			return " FLOAT ";
		}
		if (UniversalDBColumType.DBColumDouble.equals(UniversalDBColumType)) {
			return " DOUBLE ";
		}
		if (UniversalDBColumType.DBColumInt.equals(UniversalDBColumType)) {
			return " INTEGER ";
		}
		if (UniversalDBColumType.DBColumLong.equals(UniversalDBColumType)) {
			return " BIGINT ";
		}
		if (UniversalDBColumType.DBColumBoolean.equals(UniversalDBColumType)) {
			return " BOOLEAN ";
		}
		if (UniversalDBColumType.DBColumDate.equals(UniversalDBColumType)) {
			return " DATETIME ";
		}
		if (UniversalDBColumType.DBColumChar.equals(UniversalDBColumType)) {
			return " CHAR(1) ";
		}
		if (UniversalDBColumType.DBColumString.equals(UniversalDBColumType)) {
			return " LONGTEXT ";
		}
		if (UniversalDBColumType.DBColumVarChar8.equals(UniversalDBColumType)) {
			return " VARCHAR(8) ";
		}
		if (UniversalDBColumType.DBColumVarChar16.equals(UniversalDBColumType)) {
			return " VARCHAR(16) ";
		}
		if (UniversalDBColumType.DBColumVarChar32.equals(UniversalDBColumType)) {
			return " VARCHAR(32) ";
		}
		if (UniversalDBColumType.DBColumVarChar64.equals(UniversalDBColumType)) {
			return " VARCHAR(64) ";
		}
		if (UniversalDBColumType.DBColumVarChar128
				.equals(UniversalDBColumType)) {
			return " VARCHAR(128) ";
		}
		if (UniversalDBColumType.DBColumVarChar256
				.equals(UniversalDBColumType)) {
			return " VARCHAR(256) ";
		}
		if (UniversalDBColumType.DBColumVarChar512
				.equals(UniversalDBColumType)) {
			return " VARCHAR(512) ";
		}
		// Null tells the caller to fall back to the field's Java type, as doCreateTable does.
		if (UniversalDBColumType.DBColumNull.equals(UniversalDBColumType)) {
			return null;
		}
		throw new RuntimeException("invalide datatype null JavaDataTypes");
	}
}
