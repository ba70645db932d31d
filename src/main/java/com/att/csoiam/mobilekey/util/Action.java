/*
 * Maps each action to its string value and resolves such strings back to the enum by exact,
 * case-sensitive match.
 */
package com.att.csoiam.mobilekey.util;

public enum Action {
    DELIVERY_ATS_TOKEN("BRC_DELIVERY_ATS_TOKEN"), DELIVERY_EAP_AKA_TOKEN("BRC_DELIVERY_EAP_AKA_TOKEN"),PRIVILGE_DETECTOR("BRC_CARRIER_PRIVILEGE_DETECT");

    private final String value;

    Action(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public static Action fromValue(String value) {
        // Null or empty input returns null without scanning; "".equals(null) is false, so null
        // reaches the null check instead of throwing.
        if (!"".equals(value) && value != null) {
            for (Action action : values()) {
                if (action.value.equals(value)) {
                    return action;
                }
            }
        }

        // Unknown values also yield null, so callers must check the result.
        return null;
    }
}
