package com.dorrira.MyDroidLib.orm.core;

/**
 * Column types an annotation may declare. Each value is the column type text a
 * ColumTypeDetector writes for it, so that fromValue reads that text back.
 */
public enum UniversalDBColumType {
	DBColumNull(""),
	DBColumByte("CHAR(1)"),
	DBColumShort("INTEGER"),
	DBColumFloat("FLOAT"),
	DBColumDouble("DOUBLE"),
	DBColumInt("INTEGER"),
	DBColumLong("BIGINT"),
	DBColumBoolean("BOOLEAN"),
	DBColumDate("DATETIME"),
	DBColumChar("CHAR(1)"),
	DBColumString("LONGTEXT"),
	DBColumVarChar8("VARCHAR(8)"),
	DBColumVarChar16("VARCHAR(16)"),
	DBColumVarChar32("VARCHAR(32)"),
	DBColumVarChar64("VARCHAR(64)"),
	DBColumVarChar128("VARCHAR(128)"),
	DBColumVarChar256("VARCHAR(256)"),
	DBColumVarChar512("VARCHAR(512)");

	private final String value;

	UniversalDBColumType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Reads column type text, spaces around it ignored; null, empty or unknown text gives
	 * DBColumNull.
	 */
	public static UniversalDBColumType fromValue(String value) {
		for (UniversalDBColumType v : values()) {
			if (value != null && v.value.equals(value.trim())) {
				return v;
			}
		}
		return DBColumNull;
	}
}
