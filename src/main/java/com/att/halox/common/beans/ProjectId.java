/*
 * Names the project identifiers, each with its string value, and resolves a value string back to
 * its constant.
 */
package com.att.halox.common.beans;

public enum ProjectId {

    ANY_OF_ALL("ANY_ATT_PROJECT"),
    CCID("ccid"),
    MK_HALOB("MobileKey_HaloB"),
    MK_HALOC("MobileKey_HaloC"),
    MK_HALOE("MobileKey_HaloE"),
    MK_HALOFN("MobileKey_HaloFirstNet"),
    MK_HALOCR("MobileKey_HaloCr");

    private String value;

    ProjectId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matching uses the value string, not the constant name: "ccid" gives CCID while "CCID" gives
     * null. Null or empty input throws instead of returning null.
     */
    public static ProjectId fromValue(String val) {
        if ("".equals(val) || val == null)
            throw new IllegalArgumentException(val);
        for (ProjectId item : ProjectId.values()) {
            if (item != null && val.equals(item.getValue()))
                return item;
        }
        return null;
    }
}
