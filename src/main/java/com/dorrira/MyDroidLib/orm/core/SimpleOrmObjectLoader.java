/*
 * Loads a page of rows for an entity class that has no relation fields and turns each row into an
 * object. getScrollData assembles one SELECT from the strategy's table name and the optional
 * projection, WHERE, ORDER BY and LIMIT pieces. It hands that SQL to the SqliteTemplate together
 * with the parameter values and types. Each cursor row is mapped through InstanceBuilder onto a
 * new instance made by the class's no-arg constructor. Only the result list is filled here;
 * DefaultSession sets the total count afterwards.
 */
package com.dorrira.MyDroidLib.orm.core;

import android.database.Cursor;

import com.dorrira.MyDroidLib.orm.dao.ResultHelp;
import com.dorrira.MyDroidLib.util.DefaultLogUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class SimpleOrmObjectLoader implements SqliteOrmObjectLoader {

    @Override
    public ResultHelp<Object> getScrollData(final AnnotationStructureStrategy annotationStructureStrategy, SqliteTemplate sqliteTemplate, final Class clz, long firstindex, int maxresult, String[] columns, String wheresql, String[] queryParamsNames, int[] queryParamsTypes, Map<String, String> orderBy) {

        if (sqliteTemplate == null) {
            throw new RuntimeException("sqliteTemplate is null in SimpleOrmObjectLoader ,game over!");
        }

        // Example: columns {"id","name"}, no WHERE, orderBy {id: asc}, firstindex 0, maxresult 10
        // give "SELECT  id , name  FROM t  ORDER BY id asc LIMIT 0, 10". A negative index or count
        // drops the LIMIT clause, and null or empty columns select *.
        String sql = "SELECT " + ((columns != null && columns.length > 0) ? Utils.buildProjection(columns) : " * ") + " FROM " + annotationStructureStrategy.getTableName() + ((wheresql == null || "".equals(wheresql.trim())) ? " " : " WHERE " + wheresql) + Utils.buildOrderby(orderBy) + ((firstindex > -1 && maxresult > -1) ? (" LIMIT " + firstindex + ", " + maxresult) : "");

        DefaultLogUtil.getInstance().d(getClass().getSimpleName(), sql);

        // parameter types without parameter values cannot be bound
        if (queryParamsNames == null || queryParamsNames.length <= 0) {
            if (queryParamsTypes != null) {
                // Returning null here makes DefaultSession's getScrollData return null as well, so
                // its count query is skipped.
                return null;
            }
        }

        // Read once and shared by every row the mapper handles.
        final Field[] fields = clz.getDeclaredFields();

        List<Object> sqliteResultList = sqliteTemplate.query(sql, queryParamsNames, queryParamsTypes, new RowMapper() {

            @Override
            public Object mapRow(Cursor cursor, int i) {
                Object instance = null;
                try {
                    // Needs an accessible no-arg constructor; if construction fails, the error is
                    // logged and mapRow returns null for that row instead of an object.
                    instance = clz.newInstance();
                    InstanceBuilder.buildInstance(cursor, instance, fields, annotationStructureStrategy.getIdColumName());
                } catch (InstantiationException ex) {
                    DefaultLogUtil.getInstance().e(getClass().getSimpleName(), ex.getMessage());
                } catch (IllegalAccessException ex) {
                    DefaultLogUtil.getInstance().e(getClass().getSimpleName(), ex.getMessage());
                }
                return instance;
            }
        });
        
        ResultHelp<Object> resultHelp = new ResultHelp<Object>();
        resultHelp.setResultlist(sqliteResultList);

        return resultHelp;
    }
}
