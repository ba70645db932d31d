/*
 * Maps a reflected field to a JavaDataTypes constant so the ORM can tell which Java type a
 * persisted field holds. Fields carrying neither MyColumn nor MyId get JNull instead of an error,
 * while annotated fields of an unrecognised type are rejected with an exception.
 */
package com.dorrira.MyDroidLib.orm.core;

import com.dorrira.MyDroidLib.orm.core.annotation.MyColumn;
import com.dorrira.MyDroidLib.orm.core.annotation.MyId;

import java.lang.reflect.Field;

public class FieldTypeDetector {
	public static JavaDataTypes getDataType(Field field){
    	if(field == null){
    		throw new IllegalArgumentException("the Field is null!");
    	}
    	if(field.getType() == null){
    		throw new IllegalArgumentException("field.getType() == null");
    	}
    	// A field with neither annotation is not persisted, so it yields JNull and its type is
    	// never inspected.
    	if(!(field.isAnnotationPresent(MyColumn.class) || field.isAnnotationPresent(MyId.class))){
    		return JavaDataTypes.JNull;
    	}
    	
    	// Class.toString gives "int" for a primitive and "class java.lang.Integer" for a class, so
    	// lowercasing and substring tests let boxed and primitive forms share a constant; for
    	// example, Integer becomes "class java.lang.integer", which first matches "int".
    	String fieldType = field.getType().toString().toLowerCase();
    	if(fieldType.contains("byte")){
    		return JavaDataTypes.JByte;
    	}else if(fieldType.contains("short")){
    		return JavaDataTypes.JShort;
    	}else if(fieldType.contains("float")){
    		return JavaDataTypes.JFloat;
    	}
    	else if(fieldType.contains("double")){
    		return JavaDataTypes.JDouble;
    	}
    	else if(fieldType.contains("int")){
    		return JavaDataTypes.JInt;
    	}
    	else if(fieldType.contains("long")){
    		return JavaDataTypes.JLong;
    	}
    	else if(fieldType.contains("boolean")){
    		return JavaDataTypes.JBoolen;
    	}
    	else if(fieldType.contains("string")){
    		return JavaDataTypes.JString;
    	}else if(fieldType.contains("char")){
    		return JavaDataTypes.JChar;
    	}else if(fieldType.contains("date")){
    		return JavaDataTypes.JDate;
    	}else{
    		// Any annotated type matching none of the substrings above ends here.
    		throw new IllegalArgumentException("Invalide data type:"+fieldType);
    	}
    }
}
