package com.att.halox.common.beans;

/**
 * The server environment the SDK talks to.
 */
public enum XEnv {
    DEV("DEV"), IT("IT"), CT("CT"), ST("ST"), PROD("PROD");

    private final String value;

    XEnv(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null for an unknown value.
     */
    public static XEnv fromValue(String value) {
        for (XEnv env : values()) {
            if (env.value.equals(value)) {
                return env;
            }
        }
        return null;
    }
}
