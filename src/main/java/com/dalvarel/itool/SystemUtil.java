package com.dalvarel.itool;

/**
 * The text helpers of the tool library; each one stands in another helper class and is handed on
 * to it.
 */
public class SystemUtil {

    public static boolean isTxtEmpty(String txt) {
        return com.att.csoiam.mobilekey.util.SystemUtil.isTxtEmpty(txt);
    }
}
