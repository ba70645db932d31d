/*
 * Copies the current row of an Android Cursor into an existing object by reflection. buildInstance
 * walks the given fields once. A @MyId field is filled from the named id column. Each @MyColumn
 * field is read with the Cursor getter that matches the type FieldTypeDetector reports, from the
 * column named in the annotation or, when that name is empty, from the field's own name. The
 * cursor must already sit on a row; SimpleOrmObjectLoader calls this once per row with a freshly
 * created instance.
 */
package com.dorrira.MyDroidLib.orm.core;

import android.database.Cursor;

import com.dorrira.MyDroidLib.orm.core.annotation.MyColumn;
import com.dorrira.MyDroidLib.orm.core.annotation.MyId;

import java.lang.reflect.Field;
import java.util.Date;

public class InstanceBuilder {

    public static void buildInstance(Cursor csr, Object instance, Field[] fields, String idColumName) {
        try {
            
            for (Field field : fields) {
                // Opened so private fields can be written; every field in the array passes through
                // here, but one without @MyId or @MyColumn is left untouched.
                field.setAccessible(true);

                /*@MyId field*/
                if (field.isAnnotationPresent(MyId.class)) {
                    // The id is read as a long from idColumName, and processing then continues, so
                    // a field carrying both @MyId and @MyColumn is written a second time from its
                    // column below.
                    field.set(instance, csr.getLong(csr.getColumnIndex(idColumName)));
                }

                JavaDataTypes javaType = FieldTypeDetector.getDataType(field);

                // Types the detector cannot map are skipped before any column lookup.
                if (JavaDataTypes.JNull.equals(javaType)) {
                    continue;
                }

                if (field.isAnnotationPresent(MyColumn.class)) {
                    MyColumn column = field.getAnnotation(MyColumn.class);
                    String columnName = column.ColumnName();
                    
                    // An empty ColumnName means the column is named after the field, e.g. a field
                    // age with @MyColumn and no name reads column age.
                    if("".equals(columnName) || columnName == null){
                        columnName = field.getName();
                    }

                    if (JavaDataTypes.JByte.equals(javaType)) {
                        // Bytes are stored as blobs: only the first byte of the blob is used, and
                        // a NULL blob gives 0.
                        byte[] dest = csr.getBlob(csr.getColumnIndex(columnName));
                        if (dest == null) {
                            field.setByte(instance, (byte) 0);
                        } else {
                            field.setByte(instance, dest[0]);
                        }
                    }

                    if (JavaDataTypes.JShort.equals(javaType)) {
                        field.setShort(instance, csr.getShort(csr.getColumnIndex(columnName)));
                    }

                    if (JavaDataTypes.JFloat.equals(javaType)) {
                        field.setFloat(instance, csr.getFloat(csr.getColumnIndex(columnName)));
                    }

                    if (JavaDataTypes.JDouble.equals(javaType)) {
                        field.setDouble(instance, csr.getDouble(csr.getColumnIndex(columnName)));
                    }

                    if (JavaDataTypes.JInt.equals(javaType)) {
                        field.setInt(instance, csr.getInt(csr.getColumnIndex(columnName)));
                    }

                    if (JavaDataTypes.JLong.equals(javaType)) {
                        field.setLong(instance, csr.getLong(csr.getColumnIndex(columnName)));
                    }

                    if (JavaDataTypes.JBoolen.equals(javaType)) {
                        // Booleans are stored as integers; only 1 maps to true, and any other
                        // value gives false.
                        field.setBoolean(instance, csr.getInt(csr.getColumnIndex(columnName)) == 1 ? true : false);
                    }

                    if (JavaDataTypes.JString.equals(javaType)) {
                        field.set(instance, csr.getString(csr.getColumnIndex(columnName)));
                    }

                    if (JavaDataTypes.JChar.equals(javaType)) {
                        // Chars take the first character of the text; a NULL column leaves the
                        // field's current value unchanged.
                        if (csr.getString(csr.getColumnIndex(columnName)) != null) {
                            field.setChar(instance, csr.getString(csr.getColumnIndex(columnName)).charAt(0));
                        }
                    }

                    if (JavaDataTypes.JDate.equals(javaType)) {
                        // Dates are stored as a long and rebuilt with new Date(long), i.e.
                        // milliseconds since the epoch.
                        field.set(instance, new Date(csr.getLong(csr.getColumnIndex(columnName))));
                    }

                }

            }

        } catch (IllegalAccessException ex) {
        }
    }
}
