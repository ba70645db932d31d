package com.dorrira.MyDroidLib.orm.core.annotation;

import com.dorrira.MyDroidLib.orm.core.UniversalDBColumType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is needed because FieldTypeDetector checks for it by reflection.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MyColumn {
	String ColumnName() default "";
	String ColumnDefaultValue() default "";
	//这里只提供非空和唯一性两个约束
	boolean isColumnNullable() default true;
	boolean isColumnUnique() default false;
	
	// Defaults to no declared type: the column takes the field's Java type. ColumTypeDetector maps
	// a declared type.
	UniversalDBColumType ColumnType() default UniversalDBColumType.DBColumNull;
}
