/*
 * Tests whether a string is null or empty; whitespace-only text counts as non-empty.
 */
package com.att.csoiam.mobilekey.util;

public class SystemUtil {

    public static boolean isTxtEmpty(String txt) {
        return "".equals(txt) || txt == null;
    }
}
