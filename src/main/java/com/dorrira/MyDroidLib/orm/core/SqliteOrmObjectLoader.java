/*
 * Each part of a MyQueryCondition comes in as its own argument, beside the table structure and the
 * template that runs the query.
 */
package com.dorrira.MyDroidLib.orm.core;

import com.dorrira.MyDroidLib.orm.dao.ResultHelp;

import java.util.Map;

/**
 * Loads a page of entities of one class.
 */
public interface SqliteOrmObjectLoader {
	ResultHelp<Object> getScrollData(AnnotationStructureStrategy annotationStructureStrategy, SqliteTemplate sqliteTemplate,
									 Class clz, long firstindex, int maxresult, String[] columns, String wheresql,
									 String[] queryParamsNames, int[] queryParamsTypes, Map<String, String> orderBy);
}
