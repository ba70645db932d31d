/*
 * Lists the Java value types the ORM recognises, each paired with its type name, with a lookup
 * from that name back to the constant.
 */
package com.dorrira.MyDroidLib.orm.core;

/**
 * java基本数据类型
 */
public enum JavaDataTypes{
	//空类型
	JNull(""),
	//数字类型
	JByte("byte"),
	JShort("short"),
	JFloat("float"),
	JDouble("double"),
	JInt("int"),
	JLong("long"),
	JBoolen("boolean"),
	//字符类型
	JString("String"),
	//日期类型
	JDate("Date"),
	//字符型
	JChar("char");
	
	private String value;
	
	JavaDataTypes(String val){
		this.value = val;
	}
	
	public String getValue(){
		return this.value;
	}
	
	/**
	 * Finds the constant whose stored name equals the argument exactly and case-sensitively, so
	 * "String" matches but "string" does not.
	 */
	public static JavaDataTypes fromValue(String value) {
		// Because empty input is rejected here, JNull can never be returned by this lookup.
		if("".equals(value) || value == null){
			throw new IllegalArgumentException(value);
		}
        for (JavaDataTypes v : values()) {
        	System.out.println("DataTypeItem values:"+v);
            if (v.value.equals(value)) {
                return v;
            }
        }
        // No constant matched.
        throw new IllegalArgumentException(value);
    }
}
