/*
 * Implements the session's create, read, update and delete operations for annotated entity classes
 * on SQLite. Each operation resolves the table and id column through AnnotationParser. Inserts and
 * updates build one SQL template from the first entity's class and run it as a batch on the
 * inherited sqliteTemplate, binding each entity's field map by its batch index. Reads go through
 * the private getScrollData, which runs the table check, delegates row loading to
 * SimpleOrmObjectLoader and then counts all matching rows. Counting, deleting and the table check
 * instead open their own TheDataBaseHelper database and close it after one statement.
 */
package com.dorrira.MyDroidLib.orm.core.session;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.dorrira.MyDroidLib.orm.core.AnnotationParser;
import com.dorrira.MyDroidLib.orm.core.AnnotationStructureStrategy;
import com.dorrira.MyDroidLib.orm.core.ClassAnalysis;
import com.dorrira.MyDroidLib.orm.core.CompiledStatementBuilder;
import com.dorrira.MyDroidLib.orm.core.CompiledStatementSetter;
import com.dorrira.MyDroidLib.orm.core.RowMapper;
import com.dorrira.MyDroidLib.orm.core.SimpleOrmObjectLoader;
import com.dorrira.MyDroidLib.orm.core.SqliteOrmObjectLoader;
import com.dorrira.MyDroidLib.orm.core.TheDataBaseHelper;
import com.dorrira.MyDroidLib.orm.core.annotation.MyTable;
import com.dorrira.MyDroidLib.orm.core.sql.SqliteSqlBuilder;
import com.dorrira.MyDroidLib.orm.dao.MyQueryCondition;
import com.dorrira.MyDroidLib.orm.dao.ResultHelp;
import com.dorrira.MyDroidLib.util.DefaultLogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>默认实现，默认以id为主键、保存、查询、更新功能基本实现</li>
 * </ul>
 *
 */
public class DefaultSession extends SessionSupport implements SerenaSession {

    /**
     * Kept to open a new TheDataBaseHelper for each direct query; the same context is also handed
     * to SessionSupport.
     */
    private Context mCntext;

    public DefaultSession(Context context) {
        super(context);
        this.mCntext = context;
    }

    @Override
    public long getCount(Class entityClass) {
        long count = 0;

        if (entityClass == null) {
            DefaultLogUtil.getInstance().d(getClass().getSimpleName(), "entityClass is null!");
            return 0;
        }

        // Runs the table-creation statement first so the count query has a table to run on.
        checkTableExist(entityClass);

        String table = AnnotationParser.LoadAnnotationStructureStrategy(entityClass).getTableName();
        String idcolum = AnnotationParser.LoadAnnotationStructureStrategy(entityClass).getIdColumName();

        Field fields[] = entityClass.getDeclaredFields();

        // -1 marks a class with no declared fields, distinct from 0 for a null class or an empty
        // table.
        if (fields == null || fields.length <= 0) {
            DefaultLogUtil.getInstance().d(getClass().getSimpleName(), "myTable DeclaredFields Annotation is null!");
            return -1;
        }

        // count(id) counts only rows whose id column is not NULL.
        String sql = "select count(" + idcolum + ") as totalsize from " + table;

        DefaultLogUtil.getInstance().d(getClass().getSimpleName(), "in DefaultSession getCountSql:" + sql);

        SQLiteDatabase db = new TheDataBaseHelper(mCntext).getReadableDatabase();
        Cursor cous = db.rawQuery(sql, null);

        // An aggregate query without GROUP BY returns exactly one row, so the cursor is moved onto
        // it without checking.
        cous.moveToNext();
        count = cous.getInt(0);

        cous.close();
        db.close();
        
        return count;
    }

    @Override
    public long[] saveList(Object[] entities) {
        if (entities != null && entities.length > 0) {

            List<Object> filteredObjList = new ArrayList<Object>();

            /*过滤*/
            for (Object entitie : entities) {
                if (entitie != null) {
                    filteredObjList.add(entitie);
                }
            }

            // Nulls are dropped first, so the batch covers only the non-null entities, in their
            // original order, and an all-null input returns null.
            entities = filteredObjList.toArray();
            if (entities.length == 0) {
                return null;
            }
            // Every entity is treated as the first one's class: the table check runs for it, and
            // its declared fields drive both the INSERT template and every entity's field map.
            checkTableExist(entities[0].getClass());

            Field fields[] = entities[0].getClass().getDeclaredFields();
            String sqlInsertTemplate = SqliteSqlBuilder.getSqlBuilderInstance().doInsertInToTable(AnnotationParser.LoadAnnotationStructureStrategy(entities[0].getClass()).getTableName(), fields);

            final int size = entities.length;
            final Map[] metas = new Map[size];

            int index = 0;
            for (Object object : entities) {
                // One field map per entity, stored at the same index the batch later asks for.
                metas[index++] = ClassAnalysis.buildFieldsMap(fields, object);
            }

            long[] ids = sqliteTemplate.batchInsert(sqlInsertTemplate, new CompiledStatementSetter() {

                @Override
                public void setValue(SQLiteStatement stmt, int index) {
                    // index is the batch position and selects the matching entity's map, whose
                    // values are bound into the compiled INSERT.
                    Map fieldsMap = metas[index];
                    CompiledStatementBuilder.initPreparedStatement(fieldsMap, stmt);
                }

                @Override
                public int getBatchSize() {
                    return metas.length;
                }
            });
            return ids;

        } else {
            return null;
        }

    }

    @Override
    public long save(Object entity) {
        if (entity == null) {
            return -1;
        }
        // saveList is given exactly one non-null entity, so the first returned id belongs to it.
        return saveList(new Object[]{entity})[0];
    }

    @Override
    public void delete(Class clz, long id) {
        // A single delete reuses the IN-list form, e.g. id 7 gives "where id in(7 )".
        deleteList(clz, new long[]{id});
    }

    @Override
    public void deleteList(Class clz, long[] ids) {
        if (ids == null || ids.length <= 0 || clz == null) {
            return;
        }
        String idColumName = AnnotationParser.LoadAnnotationStructureStrategy(clz).getIdColumName();
        StringBuilder in = new StringBuilder();
        in.append("delete from ");
        in.append(AnnotationParser.LoadAnnotationStructureStrategy(clz).getTableName());
        in.append(" where ").append(idColumName).append(" in(");
        // The ids are longs written straight into the SQL text; {3, 8} gives "in(3 ,8 )" once the
        // trailing comma is removed.
        for (long id : ids) {
            in.append(id).append(" ,");
        }
        in.deleteCharAt(in.length() - 1);
        in.append(")");

        DefaultLogUtil.getInstance().d(getClass().getSimpleName(), "the sql is :" + in);
        SQLiteDatabase db = new TheDataBaseHelper(mCntext).getReadableDatabase();
        db.execSQL(in.toString());
        db.close();
    }

    @Override
    public Object find(Class clz, long id, boolean isLazy) {

        String idColumName = AnnotationParser.LoadAnnotationStructureStrategy(clz).getIdColumName();

        /*id=?*/
        MyQueryCondition dc = new MyQueryCondition(0, 1, null, idColumName + " = ? ", new String[]{id + ""}, new int[]{-5}, null);
        ResultHelp<Object> dr = find(clz, dc);

        // A null result comes from the loader's parameter check; an id with no row gives an empty
        // list, and this method also returns null then.
        if (dr == null) {
            return null;
        }

        List<Object> objLs = dr.getResultlist();

        if (objLs != null && objLs.size() > 0) {
            return objLs.get(0);
        } else {
            return null;
        }
    }

    @Override
    public Object find(Class clz, long id) {
        return find(clz, id, false);
    }

    @Override
    public ResultHelp<Object> find(Class clz, MyQueryCondition dc) {
        if (clz == null) {
            return null;
        }

        if (dc == null) {
            // Without a condition every row is loaded: -1 for both index and count leaves out
            // LIMIT.
            return getScrollData(clz, -1, -1, null, null, null, null, null);
        } else {
            return getScrollData(clz, dc.getFirstindex(), dc.getMaxresult(), dc.getColums(), dc.getWheresql(), dc.getQueryParamsNames(), dc.getQueryParamsTypes(), dc.getOrderby());
        }
    }

    @Override
    public long update(Object entity) {
        if (entity == null) {
            return -1;
        }

        long[] upIds = updates(new Object[]{entity});
        // A null array from updates is reported as -1.
        return upIds != null ? upIds[0] : -1;
    }

    @Override
    public long[] updates(Object[] entities) {
        if (entities != null && entities.length > 0) {

            List<Object> filteredObjList = new ArrayList<Object>();

            for (Object entitie : entities) {
                if (entitie != null) {
                    filteredObjList.add(entitie);
                }
            }

            // As in saveList, nulls are dropped, and the first remaining entity's class supplies
            // the table, id column and fields for all of them.
            entities = filteredObjList.toArray();
            if (entities.length == 0) {
                return null;
            }

            String tableStr = AnnotationParser.LoadAnnotationStructureStrategy(entities[0].getClass()).getTableName();
            String idKeyStr = AnnotationParser.LoadAnnotationStructureStrategy(entities[0].getClass()).getIdColumName();

            Field[] fields = entities[0].getClass().getDeclaredFields();
            String sqlUpdateTemplate = SqliteSqlBuilder.getSqlBuilderInstance().doUpdateTable(tableStr, fields, idKeyStr);

            final int size = entities.length;
            final Map[] metas = new Map[size];

            int index = 0;
            for (Object object : entities) {
                // The extra true argument goes to ClassAnalysis for the UPDATE maps; saveList
                // builds its INSERT maps without it.
                metas[index++] = ClassAnalysis.buildFieldsMap(fields, object, true);
            }

            return sqliteTemplate.batchUpdate(sqlUpdateTemplate, new CompiledStatementSetter() {
                @Override
                public void setValue(SQLiteStatement stmt, int index) {
                    Map fieldsMap = metas[index];
                    CompiledStatementBuilder.initPreparedStatement(fieldsMap, stmt);
                }

                @Override
                public int getBatchSize() {
                    return metas.length;
                }
            });
        } else {
            // Only null or empty input reaches this log and the null below; an array holding
            // nothing but nulls returns null earlier without logging.
            DefaultLogUtil.getInstance().d(getClass().getSimpleName(), "the entityClass is null or entity is null in save!");
        }

        return null;
    }

    @Override
    public long halfUpdate(Object entity, String[] fieldsNames) {
        // A null entity is filtered out inside halfUpdates, which then returns null, and that is
        // reported here as -1.
        long[] arr = halfUpdates(new Object[]{entity}, fieldsNames);
        return arr == null?-1:arr[0];
    }

    @Override
    public long[] halfUpdates(Object[] entities, String[] fieldsNames) {

        long[] halfMap = null;

        // Unlike the other batch methods, a null or empty array throws instead of returning null.
        if (entities == null || entities.length <= 0) {
            throw new RuntimeException("invalide update ,no data to apply!");
        }

        List<Object> filteredObjList = new ArrayList<Object>();

        for (Object entitie : entities) {
            if (entitie != null) {
                filteredObjList.add(entitie);
            }
        }

        entities = filteredObjList.toArray();
        if (entities.length == 0) {
            return null;
        }

        // No field names means every column is updated, through updates.
        if (fieldsNames == null || fieldsNames.length <= 0) {
            return updates(entities);
        }

        String tableStr = AnnotationParser.LoadAnnotationStructureStrategy(entities[0].getClass()).getTableName();
        String idKeyStr = AnnotationParser.LoadAnnotationStructureStrategy(entities[0].getClass()).getIdColumName();


        StringBuilder sqlHalfUpdate = new StringBuilder("UPDATE " + tableStr + " SET ");

        // Each name is used as a backquoted column with its own placeholder; {"name","age"} gives
        // "UPDATE t SET `name` = ? ,`age` = ?  WHERE id=?" once the last comma is removed.
        for (String string : fieldsNames) {
            sqlHalfUpdate.append("`").append(string).append("` = ? ,");
        }

        sqlHalfUpdate.deleteCharAt(sqlHalfUpdate.length() - 1);
        sqlHalfUpdate.append(" WHERE ");
        sqlHalfUpdate.append(idKeyStr).append("=?");

        DefaultLogUtil.getInstance().d(getClass().getSimpleName(), "sqlHalfUpdate:" + sqlHalfUpdate.toString());

        Field[] fields = entities[0].getClass().getDeclaredFields();

        int index = 0;

        final int size = entities.length;
        final Map[] metas = new Map[size];

        for (Object object : entities) {
            // Each map is limited to the named fields, with one map per entity in batch order.
            metas[index++] = ClassAnalysis.buildFieldsMap(fields, object, true, fieldsNames);
        }

        // Only the first entity's map is logged.
        DefaultLogUtil.getInstance().d(getClass().getSimpleName(), "the FieldMetaData:" + metas[0]);

        halfMap = sqliteTemplate.batchUpdate(sqlHalfUpdate.toString(), new CompiledStatementSetter() {
            @Override
            public void setValue(SQLiteStatement stmt, int index) {
                Map fieldsMap = metas[index];
                CompiledStatementBuilder.initPreparedStatement(fieldsMap, stmt);
            }

            @Override
            public int getBatchSize() {
                return metas.length;
            }
        });
        return halfMap;
    }

    @Override
    public void checkTableExist(Class tableMappedCls) {

        if (tableMappedCls == null) {
            return;
        }

        // Runs on every read, count and insert with a statement built from the @MyTable
        // annotation, the table name and the declared fields, opening a writable database just for
        // this statement.
        Field[] fields = tableMappedCls.getDeclaredFields();
        MyTable myTable = (MyTable) tableMappedCls.getAnnotation(MyTable.class);
        String tableStr = AnnotationParser.LoadAnnotationStructureStrategy(tableMappedCls).getTableName();

        String sqlCreateTable = SqliteSqlBuilder.getSqlBuilderInstance().doCreateTable(tableStr, myTable, fields);

        DefaultLogUtil.getInstance().d(getClass().getSimpleName(), "the sqlCreateTable is:" + sqlCreateTable);

        SQLiteDatabase db = new TheDataBaseHelper(mCntext).getWritableDatabase();
        db.execSQL(sqlCreateTable);
        db.close();
    }

    private ResultHelp<Object> getScrollData(Class clz, final long firstindex, final int maxresult,
                                             String[] colums, final String wheresql, String[] queryParamsNames, int[] queryParamsTypes, Map<String, String> orderby) {

        ResultHelp<Object> resultHelp = null;
        SqliteOrmObjectLoader objectLoader = null;
        // a class never saved has no table yet
        checkTableExist(clz);

        AnnotationStructureStrategy annotationStructureStrategy = AnnotationParser.LoadAnnotationStructureStrategy(clz);
        DefaultLogUtil.getInstance().d(getClass().getSimpleName(), "AnnotationStructureStrategy:" + annotationStructureStrategy);

        // A loader is created only when the class has neither a one-to-one nor a one-to-many
        // field; every other combination leaves it null and throws below.
        if (annotationStructureStrategy.getFieldOneToOne() == null && annotationStructureStrategy.getFieldOneToMany() == null) {
            objectLoader = new SimpleOrmObjectLoader();
        }

        if (annotationStructureStrategy.getFieldOneToOne() != null && annotationStructureStrategy.getFieldOneToMany() == null) {
            objectLoader = null;
        }

        if (annotationStructureStrategy.getFieldOneToMany() != null && annotationStructureStrategy.getFieldOneToOne() == null) {
            objectLoader = null;
        }

        if (annotationStructureStrategy.getFieldOneToOne() != null && annotationStructureStrategy.getFieldOneToMany() != null) {
            objectLoader = null;
        }

        if (objectLoader == null) {
            throw new UnsupportedOperationException("Not supported yet. Because objectLoader is null");
        }

        resultHelp = objectLoader.getScrollData(annotationStructureStrategy, sqliteTemplate, clz, firstindex, maxresult, colums,
                wheresql, queryParamsNames, queryParamsTypes, orderby);

        // Null here means the parameter values and types did not match, so no count is run.
        if (resultHelp == null) {
            return null;
        }

        SQLiteDatabase db = new TheDataBaseHelper(mCntext).getReadableDatabase();

        // Counts with the same WHERE and parameter values but without ORDER BY or LIMIT, so
        // totalrecord is the full match count: 25 matches read with index 10 and count 10 give 10
        // objects and a totalrecord of 25.
        Cursor cr = db.rawQuery("SELECT COUNT(" + annotationStructureStrategy.getIdColumName() + ") FROM " + annotationStructureStrategy.getTableName() + ((wheresql == null || "".equals(wheresql.trim())) ? " " : " WHERE " + wheresql), queryParamsNames);

        cr.moveToNext();
        resultHelp.setTotalrecord(cr.getInt(0));

        cr.close();
        db.close();

        return resultHelp;
    }

    @Override
    public long halfUpdate(Object toBeUpdated, String fieldsName) {
        long halfMap = -1;

        if (toBeUpdated == null || fieldsName == null || "".equals(fieldsName)) {
            return -1;
        }

        // Delegates to the comma-separated form below, and a null result becomes -1.
        long[] temp = halfUpdates(new Object[]{toBeUpdated}, fieldsName);
        halfMap = temp != null ? temp[0] : -1;
        return halfMap;
    }

    @Override
    public long[] halfUpdates(Object[] toBeUpdated, String fieldsName) {
        long[] halfMap = null;
        if (toBeUpdated == null || fieldsName == null || "".equals(fieldsName)) {
            return null;
        }
        // Names are split on commas without trimming, so "name,age" gives {"name","age"}, but
        // "name, age" gives a column named " age".
        halfMap = halfUpdates(toBeUpdated, fieldsName.split(","));
        return halfMap;
    }

    @Override
    public long[] findIDs(Class targetEntity, MyQueryCondition dc) {
        if (targetEntity == null || dc == null) {
            return null;
        }

        long[] ids = null;

        AnnotationStructureStrategy annotationStructureStrategy = AnnotationParser.LoadAnnotationStructureStrategy(targetEntity);
        final String idColumName = annotationStructureStrategy.getIdColumName();
        final String wheresql = dc.getWheresql();
        final long firstindex = dc.getFirstindex();
        final int maxresult = dc.getMaxresult();

        // Selects only the id column, with the WHERE trimmed and an optional LIMIT but no ORDER
        // BY, so rows come back in whatever order SQLite returns.
        String sql = "SELECT " + idColumName + " FROM " + annotationStructureStrategy.getTableName() + ((wheresql == null || "".equals(wheresql.trim())) ? " " : " WHERE " + wheresql.trim()) + ((firstindex > -1 && maxresult > -1) ? (" LIMIT " + firstindex + ", " + maxresult) : "");
        DefaultLogUtil.getInstance().d(getClass().getSimpleName(), sql);

        // parameter values and parameter types must be given together
        if ((dc.getQueryParamsNames() == null || dc.getQueryParamsNames().length <= 0) && dc.getQueryParamsTypes() != null) {
            return null;
        }

        if ((dc.getQueryParamsTypes() == null || dc.getQueryParamsTypes().length <= 0) && dc.getQueryParamsNames() != null) {
            return null;
        }

        List<Object> objlist = sqliteTemplate.query(sql, dc.getQueryParamsNames(), dc.getQueryParamsTypes(),
                new RowMapper<Long>() {

                    @Override
                    public Long mapRow(Cursor cursor, int i) {
                        // Reads the id by column name, which is the only column the SELECT lists.
                        long targetId = cursor.getLong(cursor.getColumnIndex(idColumName));
                        return targetId;
                    }
                });

        // An empty or null result returns null rather than an empty array.
        if (objlist != null && !objlist.isEmpty()) {
            ids = new long[objlist.size()];
            int index = 0;
            for (Object i : objlist) {
                // Null entries are skipped without shrinking the array, which leaves zero-valued
                // slots at its end.
                if (i == null) {
                    continue;
                }
                // Each element is converted back to a long through its string form.
                ids[index++] = Long.valueOf(i.toString());
            }
        }

        return ids;
    }

    @Override
    public Object[] findByIds(Class targetEntity, long[] ids) {

        AnnotationStructureStrategy annotationStructureStrategy = AnnotationParser.LoadAnnotationStructureStrategy(targetEntity);

        StringBuilder builder = new StringBuilder();
        // The id column is qualified with the table name, e.g. table t and ids {5, 2} give the
        // condition " t.id IN(5,2)".
        builder.append(" ").append(annotationStructureStrategy.getTableName()).append(".").append(annotationStructureStrategy.getIdColumName()).append(" IN(");
        for (long id : ids) {
            builder.append(id).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append(")");

        Map<String, String> orderby = new LinkedHashMap<String, String>();
        // Results come back ordered by id ascending, not in the order of the ids argument, and ids
        // without a row are simply absent: {5, 2} returns the object for 2 first.
        orderby.put(annotationStructureStrategy.getTableName() + "." + annotationStructureStrategy.getIdColumName(), "asc");
        // -1 for index and count loads every match without LIMIT; no parameters are bound because
        // the ids are already in the SQL text.
        MyQueryCondition dc = new MyQueryCondition(-1, -1, null, builder.toString(), null, null, orderby);
        ResultHelp<Object> rs = getScrollData(targetEntity, dc.getFirstindex(), dc.getMaxresult(), dc.getColums(), dc.getWheresql(), dc.getQueryParamsNames(), dc.getQueryParamsTypes(), dc.getOrderby());
        if (rs == null) {
            return null;
        }
        // Converts the loaded list into a plain Object array.
        return rs.getResultlist().toArray();
    }

}
