/*
 * String helpers that assemble pieces of SQL text for the ORM's SELECT statements, turning column
 * arrays into projections and an order map into an ORDER BY clause.
 */
package com.dorrira.MyDroidLib.orm.core;

import java.util.Map;
import java.util.Set;

public class Utils {

    public static String buildProjection(String[] colums) {

        int len = 0;
        String projection = "";

        if (colums == null || colums.length == 0) {
            return "";
        }

        len = colums.length;
        for (int i = 0; i < len; i++) {
            // Each column is written as " name ,", and the final comma is cut below, so {"a","b"}
            // becomes " a , b ".
            projection = projection + " " + colums[i] + " ,";
        }

        projection = projection.substring(0, projection.length() - 1);
        return projection;
    }

    public static String buildProjectionWithTableName(String tableName, String[] colums) {

        int len = 0;
        String projection = "";

        if (colums == null || colums.length == 0) {
            return "";
        }

        len = colums.length;
        for (int i = 0; i < len; i++) {
            // Same layout with a table prefix: table t and {"a","b"} give " t.a , t.b ".
            projection = projection + " " + tableName + "." + colums[i] + " ,";
        }

        projection = projection.substring(0, projection.length() - 1);

        return projection;
    }

    public static String buildOrderby(Map<String, String> orderBy) {
        StringBuilder orderby = new StringBuilder("");

        // A null or empty map yields an empty string, so callers can always append the result.
        if (orderBy != null && orderBy.size() > 0) {
            orderby.append(" ORDER BY ");
            Set<String> keys = orderBy.keySet();

            // Pairs appear in the map's iteration order, which is why findByIds passes a
            // LinkedHashMap; {id: asc, name: desc} gives " ORDER BY id asc,name desc" once the
            // trailing comma is deleted.
            for (String key : keys) {
                orderby.append(key);
                orderby.append(" ");
                orderby.append(orderBy.get(key));
                orderby.append(",");
            }

            orderby.deleteCharAt(orderby.length() - 1);
        }

        return orderby.toString();
    }

}
