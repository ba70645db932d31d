package com.dorrira.MyDroidLib.orm.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a class to a table; an empty tableName takes the class's simple name.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface MyTable {
	String tableName() default "";

	Charset tableCharset() default Charset.UTF8;

	enum Charset {
		UTF8("UTF-8");

		private final String value;

		Charset(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
