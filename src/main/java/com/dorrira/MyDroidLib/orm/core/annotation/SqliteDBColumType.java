/*
 * Lists SQLite column type names as constants, each holding its SQL spelling, with a lenient
 * lookup from a spelling back to the constant.
 */
package com.dorrira.MyDroidLib.orm.core.annotation;

/**
 * sqlite的数据类型
 */
public enum SqliteDBColumType {
	//空类型
	DBColumNull(""),
	
	//核心数据类型
	DBColumInt("INT"),
	DBColumInteger("INTEGER"),
	DBColumTinyInt("TINYINT"),
	DBColumSmallInt("SMALLINT"),
	DBColumSmallMediumInt("MEDIUMINT"),
	DBColumSmallBigInt("BIGINT"),
	DBColumSmallInt2("INT2"),
	DBColumSmallInt8("INT8"),
	
	DBColumVARCHAR_255("VARCHAR(255)"),
	DBColumTEXT("TEXT"),
	DBColumCLOB("CLOB"),
	
	DBColumBLOB("BLOB"),
	
	DBColumREAL("REAL"),
	DBColumDOUBLE("DOUBLE"),
	DBColumFLOAT("FLOAT"),
	
	DBColumNUMERIC("NUMERIC"),
	
	DBColumBOOLEAN("BOOLEAN"),
	DBColumDATE("DATE"),
	DBColumDATETIME("DATETIME");
	
	private String value;
	
	SqliteDBColumType(String val){
		this.value = val;
	}
	
	public String getValue(){
		return this.value;
	}
	
	/**
	 * Unlike the JavaDataTypes lookup, this one never throws: null, empty or unknown input all
	 * give DBColumNull. Matching is exact and case-sensitive, so "INTEGER" gives DBColumInteger
	 * but "integer" gives DBColumNull.
	 */
	public static SqliteDBColumType fromValue(String value) {
		if("".equals(value) || value == null){
			return DBColumNull;
		}
        for (SqliteDBColumType v : values()) {
            // Each constant is tried in declaration order and the first equal spelling wins.
            if (v.value.equals(value)) {
                return v;
            }
        }
        return DBColumNull;
	}
}
