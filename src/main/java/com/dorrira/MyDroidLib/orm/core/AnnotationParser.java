package com.dorrira.MyDroidLib.orm.core;

import com.dorrira.MyDroidLib.orm.core.annotation.MyId;
import com.dorrira.MyDroidLib.orm.core.annotation.MyTable;

import java.lang.reflect.Field;

public class AnnotationParser {

	/**
	 * Reads the table name from @MyTable, the class's simple name when none is given, and the id
	 * column from the first @MyId field.
	 */
	public static AnnotationStructureStrategy LoadAnnotationStructureStrategy(Class clz) {
		MyTable table = (MyTable) clz.getAnnotation(MyTable.class);
		String tableName = table == null || "".equals(table.tableName()) ? clz.getSimpleName() : table.tableName();
		String idColumName = null;
		for (Field field : clz.getDeclaredFields()) {
			MyId id = field.getAnnotation(MyId.class);
			if (id != null) {
				idColumName = "".equals(id.IdColumName()) ? field.getName() : id.IdColumName();
				break;
			}
		}
		return new AnnotationStructureStrategy(tableName, idColumName);
	}
}
