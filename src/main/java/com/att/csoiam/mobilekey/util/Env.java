package com.att.csoiam.mobilekey.util;

public enum Env {
    STAGE("STAGE"), PROD("PROD");

    private final String value;

    private Env(String v) {
        this.value = v;
    }

    public String getValue() {
        return value;
    }

    /**
     * Like Action.fromValue, this returns null for null, empty or unknown input, which the
     * receiver replaces with PROD; matching is case-sensitive.
     */
    public static Env fromValue(String v) {
        if (!"".equals(v) && v != null) {
            for (Env c : Env.values()) {
                if (c.value.equals(v)) {
                    return c;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "Env{" + "value='" + value + '\'' +
                '}';
    }
}
