/*
 * Contract for turning either a Java value type or a portable column kind into a database-specific
 * column type string.
 */
package com.dorrira.MyDroidLib.orm.core.sql;

import com.dorrira.MyDroidLib.orm.core.JavaDataTypes;
import com.dorrira.MyDroidLib.orm.core.UniversalDBColumType;

public interface ColumTypeDetector {
	/**
	 * 根据Java的数据类型返回对应数据库的列类型
	 */
	public String getColumType(JavaDataTypes dataType);

	public String getColumType(UniversalDBColumType UniversalDBColumType);

}
