/*
 * Maps the three notification channels to their string values and resolves a value back to its
 * constant.
 */
package com.att.halox.common.beans;

public enum NotificationMethod {
    list("list"),email("email"),sms("sms");private String value;

    NotificationMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null or empty input throws, while an unknown value returns null; matching is case-sensitive,
     * so "SMS" yields null.
     */
    public static NotificationMethod fromValue(String val) {
        if ("".equals(val) || val == null)
            throw new IllegalArgumentException(val);
        for (NotificationMethod item : NotificationMethod.values()) {
            if (item != null && val.equals(item.getValue()))
                return item;
        }
        return null;
    }
}
