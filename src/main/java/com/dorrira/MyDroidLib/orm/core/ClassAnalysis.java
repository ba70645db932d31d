package com.dorrira.MyDroidLib.orm.core;

import com.dorrira.MyDroidLib.orm.core.annotation.MyColumn;
import com.dorrira.MyDroidLib.orm.core.annotation.MyId;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an entity's column values, in the order SqliteSqlBuilder writes their placeholders.
 */
public class ClassAnalysis {

	/** The @MyColumn values, in field order: the values of an insert. */
	public static Map<String, Object> buildFieldsMap(Field[] fields, Object entity) {
		return buildFieldsMap(fields, entity, false);
	}

	/** With withId, the id value follows: the values of an update by id. */
	public static Map<String, Object> buildFieldsMap(Field[] fields, Object entity, boolean withId) {
		return buildFieldsMap(fields, entity, withId, null);
	}

	/**
	 * Only the named columns, in the order of the names, when names are given; the id value last
	 * when withId.
	 */
	public static Map<String, Object> buildFieldsMap(Field[] fields, Object entity, boolean withId, String[] names) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		Map<String, Field> columns = new LinkedHashMap<String, Field>();
		Field id = null;
		for (Field field : fields) {
			if (field.isAnnotationPresent(MyId.class) && id == null) {
				id = field;
			} else if (field.isAnnotationPresent(MyColumn.class)) {
				String name = field.getAnnotation(MyColumn.class).ColumnName();
				columns.put("".equals(name) ? field.getName() : name, field);
			}
		}
		for (String name : names == null ? columns.keySet() : Arrays.asList(names)) {
			values.put(name, read(columns.get(name), entity));
		}
		if (withId && id != null) {
			// its own key, apart from a column of the same name
			values.put(id.getName() + "#id", read(id, entity));
		}
		return values;
	}

	private static Object read(Field field, Object entity) {
		if (field == null) {
			return null;
		}
		try {
			field.setAccessible(true);
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
