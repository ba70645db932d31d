package com.dorrira.MyDroidLib.orm.core;

import java.lang.reflect.Field;

/**
 * What the annotations of an entity class say: its table, its id column, and its one-to-one and
 * one-to-many relation fields (none here, as no relation annotation exists).
 */
public class AnnotationStructureStrategy {
	private final String tableName;
	private final String idColumName;

	AnnotationStructureStrategy(String tableName, String idColumName) {
		this.tableName = tableName;
		this.idColumName = idColumName;
	}

	public String getTableName() {
		return tableName;
	}

	public String getIdColumName() {
		return idColumName;
	}

	public Field getFieldOneToOne() {
		return null;
	}

	public Field getFieldOneToMany() {
		return null;
	}

	@Override
	public String toString() {
		return "AnnotationStructureStrategy{tableName=" + tableName + ", idColumName=" + idColumName + "}";
	}
}
