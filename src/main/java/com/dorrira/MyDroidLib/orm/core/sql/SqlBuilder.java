package com.dorrira.MyDroidLib.orm.core.sql;

import com.dorrira.MyDroidLib.orm.core.annotation.MyTable;

import java.lang.reflect.Field;

/**
 * 自己创建的 sql 构造器
 */
public interface SqlBuilder {

	/**
	 * 通过注解和反射建表
	 * 
	 * @param theTableName
	 *            将要创建的表的名字，可以直接指定 也可以通过反射获取@MyTable对你的Table类的表名注解获取
	 * @param tableAnnotation
	 *            你Table类中的@MyTable注解
	 * @param classAllFields
	 *            你的Table类中的所有Field
	 * @return 完整的创建table的 SQL
	 */
	public String doCreateTable(String theTableName, MyTable tableAnnotation,
			Field[] classAllFields);

	/**
	 * 通过注解和反射插入数据到一个表
	 * 
	 * @param theTableName
	 *            表名
	 * @param classAllFields
	 *            你的Table类中的所有Field
	 * @return 插入数据的 SQL
	 */
	public String doInsertInToTable(String theTableName, Field[] classAllFields);

	/**
	 * 通过注解和反射创建更新数据库表的 SQL 语句
	 * @param theTableName
	 *            表名
	 * @param classAllFields
	 *            你的Table类中的所有Field
	 * @param promiseKeyName
	 *            WHERE 条件中使用的列名
	 * @return 更新数据的 SQL
	 */
	public String doUpdateTable(String theTableName,Field[] classAllFields,String promiseKeyName);
}
