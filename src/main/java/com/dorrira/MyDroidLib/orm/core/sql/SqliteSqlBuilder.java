/*
 * Builds SQLite statement text for annotated table classes by reflecting over their fields: a
 * CREATE TABLE from @MyId and @MyColumn, and INSERT and UPDATE statements with one ? placeholder
 * per mapped column. Column names come from the annotation, or from the field name when the
 * annotation's name is empty. Column types come from SqliteColumTypeDetector. Each method returns
 * null on a missing or empty table name or field array, and returns the statement as a string for
 * the caller to execute and bind.
 */
package com.dorrira.MyDroidLib.orm.core.sql;

import com.dorrira.MyDroidLib.orm.core.FieldTypeDetector;
import com.dorrira.MyDroidLib.orm.core.JavaDataTypes;
import com.dorrira.MyDroidLib.orm.core.UniversalDBColumType;
import com.dorrira.MyDroidLib.orm.core.annotation.MyColumn;
import com.dorrira.MyDroidLib.orm.core.annotation.MyId;
import com.dorrira.MyDroidLib.orm.core.annotation.MyTable;
import com.dorrira.MyDroidLib.util.DefaultLogUtil;

import java.lang.reflect.Field;

public class SqliteSqlBuilder implements SqlBuilder {

	private static SqlBuilder sqlBuilder;

	/**
	 * Returns one shared builder, created on first call; the class holds no other state, so each
	 * method depends only on its arguments.
	 */
	public static SqlBuilder getSqlBuilderInstance() {
		if (sqlBuilder == null) {
			sqlBuilder = new SqliteSqlBuilder();
		}
		return sqlBuilder;
	}

	@Override
	public String doCreateTable(String theTableName, MyTable tableAnnotation,
			Field[] classAllFields) {
		if (("").equals(theTableName) || theTableName == null
				|| tableAnnotation == null || classAllFields == null
				|| classAllFields.length <= 0) {
			return null;
		}

		DefaultLogUtil.getInstance().d(getClass().getSimpleName(),
				"theTableName is:" + theTableName);

		String tempClunName = "";
		// The first field carrying @MyId names the primary key column; if no field has it, the key
		// name stays empty.
		for (Field field : classAllFields) {
			MyId tableColumId = field.getAnnotation(MyId.class);
			if (tableColumId != null) {
				tempClunName = tableColumId.IdColumName();
				if (("").equals(tempClunName) || tempClunName == null) {
					tempClunName = field.getName();
				}
				break;
			}
		}

		tableAnnotation.tableCharset().getValue();
		String UNIQUE_KEY = null;

		// 通过注解和反射建表的 SQL 语句 应该分成两部分
		// 主键的创建部分
		StringBuilder major_segment_sqlSB = new StringBuilder("CREATE TABLE IF NOT EXISTS `"
						+ theTableName
						+ "` ( `"
						+ tempClunName
						+ "` INTEGER ," // 这个固定 是公共的
						);

		// 以下方法的本质相当于读取放射类的 公开属性和私有属性
		// 第二部分 基本属性队表的创建
		for (Field field : classAllFields) {
			// 如果是 id（主键 强制类型的）
			boolean tempIsPtimaryKey = field
					.isAnnotationPresent(MyId.class);
			// The key column was already written as INTEGER in the opening segment, so it is
			// skipped here to avoid declaring it twice.
			if (tempIsPtimaryKey) {
				continue;
			}
			field.setAccessible(true);
			boolean fieldTableClom = field
					.isAnnotationPresent(MyColumn.class);
			if (fieldTableClom) {
				MyColumn tabColInfo = field.getAnnotation(MyColumn.class);
				String aperTabName = tabColInfo.ColumnName();
				if (("").equals(aperTabName) || aperTabName == null) {
					aperTabName = field.getName();
				}
				aperTabName = "`" + aperTabName + "` ";
				major_segment_sqlSB.append(aperTabName);
				ColumTypeDetector secTypeDetector = SqliteColumTypeDetector
						.getColumTypeDetectorInstance();
				String dataType = secTypeDetector
						.getColumType(tabColInfo.ColumnType());

				// 注解未指定列类型时按字段的 Java 类型推断
				if (UniversalDBColumType.DBColumNull.equals(UniversalDBColumType
						.fromValue(dataType)) || ("").equals(dataType)
						|| dataType == null) {
					// A field whose Java type is JNull moves on to the next field without any type
					// or constraint text being written.
					JavaDataTypes javaDataType = FieldTypeDetector
							.getDataType(field);
					if (JavaDataTypes.JNull.equals(javaDataType)) {
						continue;
					}
					dataType = secTypeDetector.getColumType(javaDataType);
				}

				major_segment_sqlSB.append(" " + dataType + " ");
				// Each column ends with a comma, either here or in the NOT NULL branch, so PRIMARY
				// KEY can follow directly; e.g. table user with key id and one nullable String
				// name gives roughly CREATE TABLE IF NOT EXISTS `user` ( `id` INTEGER ,`name` TEXT
				// , PRIMARY KEY ( `id`) ).
				if (tabColInfo.isColumnNullable()) {
					major_segment_sqlSB.append(","); // 可以为空
				}
				if (!tabColInfo.isColumnNullable()) {
					String defV = "";
					// Quoting depends on the field's type string: one containing String or char
					// puts the default value in backticks, and any other type writes it bare.
					String fieldTTryp = field.getType().toString();
					if (fieldTTryp.contains("String")
							|| fieldTTryp.contains("char")) {
						defV = " NOT NULL DEFAULT `"
								+ tabColInfo.ColumnDefaultValue() + "`,";
					} else {
						defV = " NOT NULL DEFAULT "
								+ tabColInfo.ColumnDefaultValue() + ",";
					}
					major_segment_sqlSB.append(defV);
				}
				// 设置值唯一
				if (tabColInfo.isColumnUnique()) {
					// Only one UNIQUE constraint is emitted; if several columns are unique, the
					// last one in field order wins.
					UNIQUE_KEY = aperTabName;
				}
			}

		}

		major_segment_sqlSB.append(" PRIMARY KEY ( " + "`" + tempClunName + "`"
				+ ") ");

		major_segment_sqlSB.append((UNIQUE_KEY == null ? "" : " , UNIQUE ("
				+ UNIQUE_KEY + ")"));

		major_segment_sqlSB.append(") ");
		return major_segment_sqlSB.toString();
	}

	/**
	 * INSERT INTO TableName(field1,field2..) VALUES(?,?...) ? 就是数据占位符 所以
	 * 占位符的个数就是带@MyColumn注解且非主键的属性个数
	 */
	@Override
	public String doInsertInToTable(String theTableName, Field[] classAllFields) {
		if (("").equals(theTableName) || theTableName == null
				|| classAllFields == null || classAllFields.length <= 0) {
			return null;
		}

		DefaultLogUtil.getInstance().d(getClass().getSimpleName(),
				"theTableName is:" + theTableName);

		StringBuffer major_segment_sqlSB = new StringBuffer("INSERT INTO "
				+ theTableName + "(");
		// 以下方法的本质相当于读取放射类的 公开属性和私有属性
		int columnCount = 0;
		// Field order sets both the column list and the order in which the caller must bind values
		// to the placeholders.
		for (Field field : classAllFields) {
			field.setAccessible(true);
			// 如果是 id（主键 强制类型的）
			boolean tempIsPtimaryKey = field
					.isAnnotationPresent(MyId.class);
			if (tempIsPtimaryKey) {
				continue;
			}

			boolean fieldTableClom = field
					.isAnnotationPresent(MyColumn.class);
			if (fieldTableClom) {
				MyColumn tabColInfo = field.getAnnotation(MyColumn.class);
				String aperTabName = tabColInfo.ColumnName();
				if (("").equals(aperTabName) || aperTabName == null) {
					aperTabName = field.getName();
				}

				major_segment_sqlSB.append("`");
				major_segment_sqlSB.append(aperTabName);
				major_segment_sqlSB.append("`");
				major_segment_sqlSB.append(",");

				columnCount++;
			}
		}

		major_segment_sqlSB.deleteCharAt(major_segment_sqlSB.length() - 1);
		major_segment_sqlSB.append(")  VALUES(");
		// Writes columnCount placeholders, with the last one closing the list; with 3 columns this
		// appends ' ? , ? , ? )'.
		for (int i = 0; i < columnCount; i++) {
			if (i != columnCount - 1) {
				major_segment_sqlSB.append(" ? ,");
			} else {
				major_segment_sqlSB.append(" ? )");
			}
		}
		DefaultLogUtil.getInstance().d(getClass().getSimpleName(),
				"the doInsertInToTable sql===:" + major_segment_sqlSB);
		return major_segment_sqlSB.toString();
	}

	/**
	 * UPDATE TableName SET `column1` = ? ,`column2` = ?  WHERE keyName=?
	 */
	@Override
	public String doUpdateTable(String theTableName, Field[] classAllFields,
			String promiseKeyName) {
		if (("").equals(theTableName) || theTableName == null
				|| classAllFields == null || classAllFields.length <= 0
				|| promiseKeyName == null || promiseKeyName.length() <= 0) {
			return null;
		}
		StringBuilder major_segment_sqlSB = new StringBuilder("UPDATE "
				+ theTableName + " SET ");
		// 以下方法的本质相当于读取放射类的 公开属性和私有属性
		for (Field field : classAllFields) {
			field.setAccessible(true);
			boolean fieldTableClom = field
					.isAnnotationPresent(MyColumn.class);
			if (fieldTableClom) {
				MyColumn tabColInfo = field.getAnnotation(MyColumn.class);
				String aperTabName = tabColInfo.ColumnName();
				if (("").equals(aperTabName) || aperTabName == null) {
					aperTabName = field.getName();
				}
				major_segment_sqlSB.append("`");
				major_segment_sqlSB.append(aperTabName);
				major_segment_sqlSB.append("` = ? ,");
			}
		}
		// Removes the comma left by the last ' = ? ,' entry; e.g. columns name and age with key id
		// give UPDATE t SET `name` = ? ,`age` = ?  WHERE id=?.
		major_segment_sqlSB.deleteCharAt(major_segment_sqlSB.length() - 1);
		major_segment_sqlSB.append(" WHERE ");
		// The key name goes in as given, without backticks, and its value is bound as the last
		// parameter.
		major_segment_sqlSB.append(promiseKeyName);
		major_segment_sqlSB.append("=?");
		return major_segment_sqlSB.toString();
	}

}
