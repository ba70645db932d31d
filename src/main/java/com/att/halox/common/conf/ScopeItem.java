/*
 * Maps eight scope constants to lowercase strings such as "openid" and "email", and fromValue
 * finds a constant by that exact string.
 */
package com.att.halox.common.conf;

public enum ScopeItem {

    ScopeItem_openid ("openid"),
    ScopeItem_address ("address"),
    ScopeItem_name ("name"),
    ScopeItem_gender ("gender"),
    ScopeItem_picture ("picture"),
    ScopeItem_phone ("phone"),
    ScopeItem_profile ("profile"),
    ScopeItem_email ("email");




    private final String value;

    private ScopeItem(String v) {
        value = v;
    }

    public String getValue() {
        return value;
    }

    public static ScopeItem fromValue(String v) {
        // Null, empty or differently cased input throws IllegalArgumentException. toString is not
        // overridden here, so printing a constant gives its name, not its value.
        if ("".equals(v) || v == null) {
            throw new IllegalArgumentException(v);
        }
        for (ScopeItem c : ScopeItem.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
