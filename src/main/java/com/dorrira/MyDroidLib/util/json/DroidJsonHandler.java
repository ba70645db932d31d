/*
 * Copies values between objects of JSONClass-annotated classes and JSON by reflection. ReadJson
 * fills an instance's JSONField fields from a JSONObject. ReadMap does the same from a map of
 * strings, parsing the text. BuildJsonString reads those fields into a new JSONObject and returns
 * its text. All three follow the same path: check the class annotation, walk the declared fields,
 * resolve each key from the annotation name or the field name, then pick a conversion by keywords
 * in the field's type name.
 */
package com.dorrira.MyDroidLib.util.json;

import com.dorrira.MyDroidLib.util.DroidLogProvider;
import com.dalvarel.IProtocol.json.JSONClass;
import com.dalvarel.IProtocol.json.JSONField;
import com.dalvarel.itool.SystemUtil;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods, so no state is shared between calls.
 */
public class DroidJsonHandler {
	
	/**
	 * Passing a null logger turns off every debug message, because logMe drops messages when it
	 * has no provider.
	 */
	public static void ReadJson(Object instance,JSONObject data) throws JSONException, IllegalArgumentException, IllegalAccessException{
		ReadJson(instance,data,null);
	}
	
	public static void ReadJson(Object instance,JSONObject data,DroidLogProvider logger) throws JSONException, IllegalArgumentException, IllegalAccessException{
		
		if (instance == null || data == null){
			throw new IllegalArgumentException("instance or data is null in DroidJsonHandler.ReadJson()");
		}
		
		Class clz = instance.getClass();
		
		if (!clz.isAnnotationPresent(JSONClass.class)){
			throw new RuntimeException("the JSONClass Annotation is not there!class is:"+clz);
		}
		// getDeclaredFields returns only fields declared on the runtime class itself, so fields
		// inherited from a superclass are neither read nor written.
		Field[] fields = clz.getDeclaredFields();
		
		if (fields == null || fields.length == 0){
			logMe(logger,"field is null!");
			return;
		}
		
		for (Field f : fields) {
			// Access is opened before the annotation check so that private annotated fields can be
			// set; fields that are then skipped are opened too.
			f.setAccessible(true);
			if (!f.isAnnotationPresent(JSONField.class)){
				logMe(logger,"the field "+f+" is not JSONField!");
				continue;
			}
			
			JSONField jfa = f.getAnnotation(JSONField.class);
			logMe(logger,"the field "+jfa+" is JSONField!");
			// An empty annotation name falls back to the field name, so a field "age" whose
			// JSONField has no name reads the key "age".
			String jsonKeyName = jfa.name();
			if (SystemUtil.isTxtEmpty(jsonKeyName)){
				jsonKeyName = f.getName();
			}
			logMe(logger,"the jsonKeyName "+jsonKeyName);
			
			if (SystemUtil.isTxtEmpty(jsonKeyName)){
				logMe(logger,"the crazy thing is happenning! ");
				continue;
			}
			
			// A missing key leaves the field at its current value rather than resetting it.
			if (!data.has(jsonKeyName)){
				logMe(logger,"the JSONObject does not have "+jsonKeyName+" field!");
				continue;
			}
			
			Object od = data.get(jsonKeyName);
			logMe(logger,"the object value in JSONObject data is:"+od);
			// a JSON null leaves the field unchanged, as a missing key does
			if (od == null || JSONObject.NULL.equals(od)){
				logMe(logger,"the object value in JSONObject data is null !");
				continue;
			}
			
			// The type name is lowercased and tested with separate if checks rather than else-if,
			// so a primitive and its wrapper both match: int gives "int" and Integer gives "class
			// java.lang.integer", and both contain "int". A type whose name holds none of the
			// keywords is skipped without error.
			String typeString = f.getType().toString().toLowerCase();
			
			// A byte or Byte field aborts the whole read, so fields handled earlier in the loop
			// stay set and later ones are untouched.
			if (typeString.contains("byte")){
				logMe(logger,"the data type is byte !");
				throw new RuntimeException("the JSONClass is not support bytes!");
			}
			if (typeString.contains("short")){
				logMe(logger,"the data type is short !");
				// Short and float are parsed from the value's text and skipped quietly when it is
				// not numeric. Double, int, long and boolean use the JSONObject getters, which
				// throw JSONException for values they cannot convert. Field.set takes the boxed
				// value for a primitive field and for its wrapper alike.
				if (SystemUtil.isNumberString(od.toString())){					
					f.set(instance, Short.valueOf(od.toString()));
				}
			}
			if (typeString.contains("float")){
				logMe(logger,"the data type is float !");
				if (SystemUtil.isNumberString(od.toString())){					
					f.set(instance, Float.valueOf(od.toString()));
				}
			}
			if (typeString.contains("double")){
				logMe(logger,"the data type is double !");
				f.set(instance, data.getDouble(jsonKeyName));
			}
			if (typeString.contains("int")){
				logMe(logger,"the data type is int !");
				f.set(instance, data.getInt(jsonKeyName));
			}
			if (typeString.contains("long")){
				logMe(logger,"the data type is long !");
				f.set(instance, data.getLong(jsonKeyName));
			}
			if (typeString.contains("boolean")){
				logMe(logger,"the data type is boolean !");
				f.set(instance, data.getBoolean(jsonKeyName));
			}
			if (typeString.contains("string")){
				logMe(logger,"the data type is string !");
				f.set(instance, od.toString());
			}
			// Char and date fields are only logged, and their values are not read.
			if (typeString.contains("char")){
				logMe(logger,"the data type is char !");
			}
			if (typeString.contains("date")){
				logMe(logger,"the data type is date !");
			}
			
		}
	}

	public static void ReadMap(Object instance,Map<String,String> data) throws JSONException, IllegalArgumentException, IllegalAccessException{
		ReadMap(instance,data,null);
	}
	
	public static void ReadMap(Object instance,Map<String,String> data,DroidLogProvider logger) throws JSONException, IllegalArgumentException, IllegalAccessException{
		
		if (instance == null || data == null){
			throw new IllegalArgumentException("instance or data is null in DroidJsonHandler.ReadJson()");
		}
		
		Class clz = instance.getClass();
		
		if (!clz.isAnnotationPresent(JSONClass.class)){
			throw new RuntimeException("the JSONClass Annotation is not there!class is:"+clz);
		}
		Field[] fields = clz.getDeclaredFields();
		
		if (fields == null || fields.length == 0){
			logMe(logger,"field is null!");
			return;
		}
		
		for (Field f : fields) {
			f.setAccessible(true);
			if (!f.isAnnotationPresent(JSONField.class)){
				logMe(logger,"the field "+f+" is not JSONField!");
				continue;
			}
			
			JSONField jfa = f.getAnnotation(JSONField.class);
			logMe(logger,"the field "+jfa+" is JSONField!");
			String jsonKeyName = jfa.name();
			if (SystemUtil.isTxtEmpty(jsonKeyName)){
				jsonKeyName = f.getName();
			}
			logMe(logger,"the jsonKeyName "+jsonKeyName);
			
			if (SystemUtil.isTxtEmpty(jsonKeyName)){
				logMe(logger,"the crazy thing is happenning! ");
				continue;
			}
			
			// Map.get returns null both for a missing key and for a key mapped to null, so either
			// case leaves the field unchanged.
			if (data.get(jsonKeyName) == null){
				logMe(logger,"the JSONObject does not have "+jsonKeyName+" field!");
				continue;
			}
			
			String od = data.get(jsonKeyName);
			logMe(logger,"the object value in JSONObject data is:"+od);
			if (od == null){
				logMe(logger,"the object value in JSONObject data is null !");
				continue;
			}
			
			String typeString = f.getType().toString().toLowerCase();
			
			if (typeString.contains("byte")){
				logMe(logger,"the data type is byte !");
				throw new RuntimeException("the JSONClass is not support bytes!");
			}
			// Every numeric type here is parsed from the text and skipped when isNumberString
			// rejects it. In ReadJson, by contrast, double, int and long use getters that throw.
			if (typeString.contains("short")){
				logMe(logger,"the data type is short !");
				if (SystemUtil.isNumberString(od)){					
					f.set(instance, Short.valueOf(od));
				}
			}
			if (typeString.contains("float")){
				logMe(logger,"the data type is float !");
				if (SystemUtil.isNumberString(od)){					
					f.set(instance, Float.valueOf(od));
				}
			}
			if (typeString.contains("double")){
				logMe(logger,"the data type is double !");
				if (SystemUtil.isNumberString(od)){					
					f.set(instance, Double.valueOf(od));
				}
			}
			if (typeString.contains("int")){
				logMe(logger,"the data type is int !");
				if (SystemUtil.isNumberString(od)){					
					f.set(instance, Integer.valueOf(od));
				}
			}
			if (typeString.contains("long")){
				logMe(logger,"the data type is long !");
				if (SystemUtil.isNumberString(od)){					
					f.set(instance, Long.valueOf(od));
				}
			}
			if (typeString.contains("boolean")){
				logMe(logger,"the data type is boolean !");
				// Only the exact lowercase texts "1", "yes", "ok" or "true" give true. Any other
				// text, such as "TRUE" or "0", gives false, so a present boolean key always
				// overwrites the field.
				boolean flag = false;
				if ("1".equals(od) || "yes".equals(od) || "ok".equals(od) || "true".equals(od)){
					flag = true;
				}
				f.set(instance, flag);
			}
			if (typeString.contains("string")){
				logMe(logger,"the data type is string !");
				f.set(instance, od);
			}
			if (typeString.contains("char")){
				logMe(logger,"the data type is char !");
			}
			if (typeString.contains("date")){
				logMe(logger,"the data type is date !");
			}
			
		}
	}
	
	public static String BuildJsonString(Object instance) throws JSONException, IllegalArgumentException, IllegalAccessException{
		
		return BuildJsonString(instance,null);
	}
	
	public static String BuildJsonString(Object instance,DroidLogProvider logger) throws JSONException, IllegalArgumentException, IllegalAccessException{
		
		if (instance == null){
			throw new IllegalArgumentException("instance is null in DroidJsonHandler.WriteJson()");
		}
		
		Class clz = instance.getClass();
		
		if (!clz.isAnnotationPresent(JSONClass.class)){
			throw new RuntimeException("the JSONClass Annotation is not there!class is:"+clz);
		}
		Field[] fields = clz.getDeclaredFields();
		
		// Returns null rather than "{}" when the class declares no fields at all. A class with
		// fields but none annotated yields "{}".
		if (fields == null || fields.length == 0){
			logMe(logger,"field is null!");
			return null;
		}
		
		// Two fields that resolve to the same key leave only the later field's value, because put
		// replaces an existing key.
		JSONObject data = new JSONObject();
		
		for (Field f : fields) {
			f.setAccessible(true);
			if (!f.isAnnotationPresent(JSONField.class)){
				logMe(logger,"the field "+f+" is not JSONField!");
				continue;
			}
			
			JSONField jfa = f.getAnnotation(JSONField.class);
			logMe(logger,"the field "+jfa+" is JSONField!");
			String jsonKeyName = jfa.name();
			if (SystemUtil.isTxtEmpty(jsonKeyName)){
				jsonKeyName = f.getName();
			}
			logMe(logger,"the jsonKeyName "+jsonKeyName);
			
			if (SystemUtil.isTxtEmpty(jsonKeyName)){
				logMe(logger,"the crazy thing is happenning! ");
				continue;
			}
			String typeString = f.getType().toString().toLowerCase();
			
			if (typeString.contains("byte")){
				logMe(logger,"the data type is byte !");
				throw new RuntimeException("the JSONClass is not support bytes!");
			}
			if (typeString.contains("short")){
				logMe(logger,"the data type is short !");
				data.put(jsonKeyName, f.get(instance));
			}
			if (typeString.contains("float")){
				logMe(logger,"the data type is float !");
				data.put(jsonKeyName, f.get(instance));
			}
			if (typeString.contains("double")){
				logMe(logger,"the data type is double !");
				data.put(jsonKeyName, f.get(instance));
			}
			if (typeString.contains("int")){
				logMe(logger,"the data type is int !");
				// Field.get boxes a primitive and returns a wrapper as it is; a null wrapper is
				// left out like a null String.
				data.put(jsonKeyName, f.get(instance));
			}
			if (typeString.contains("long")){
				logMe(logger,"the data type is long !");
				data.put(jsonKeyName, f.get(instance));
			}
			if (typeString.contains("boolean")){
				logMe(logger,"the data type is boolean !");
				data.put(jsonKeyName, f.get(instance));
			}
			if (typeString.contains("string")){
				logMe(logger,"the data type is string !");
				data.put(jsonKeyName, f.get(instance));
			}
			// getChar reads the field as a primitive char, and the boxed Character is what goes
			// into the object.
			if (typeString.contains("char")){
				logMe(logger,"the data type is char !");
				data.put(jsonKeyName, f.getChar(instance));
			}
			// Date fields are not written, so they never appear in the output.
			if (typeString.contains("date")){
				logMe(logger,"the data type is date !");
			}
			
		}
		// The whole JSON text is also sent to the logger before it is returned.
		String out = data.toString();
		logMe(logger,out);
		
		return out;
	}
	
	/**
	 * Messages go out at debug level under the tag "DroidJsonHandler". A null provider drops them,
	 * which is how the overloads without a logger run silently.
	 */
	private static void logMe(DroidLogProvider droidLogProvider,String msg){
		if (droidLogProvider != null){
			droidLogProvider.d("DroidJsonHandler", msg);
		}
	}

}
