/*
 * Maps three response type constants to lowercase strings that getValue and toString return;
 * fromValue reverses this by exact match.
 */
package com.att.halox.common.conf;

public enum ResponseType {

    ResponseType_CODE ("code"),
    ResponseType_ID_TOKEN ("id_token"),
    ResponseType_TOKEN ("token");


    private final String value;

    private ResponseType(String v) {
        value = v;
    }

    public String getValue() {
        return value;
    }

    public static ResponseType fromValue(String v) {
        // Null, empty or unmatched input, including "CODE" for "code", throws
        // IllegalArgumentException.
        if ("".equals(v) || v == null) {
            throw new IllegalArgumentException(v);
        }
        for (ResponseType c : ResponseType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String toString() {
        return value;
    }
}
