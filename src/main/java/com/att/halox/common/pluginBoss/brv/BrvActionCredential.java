/*
 * Fixed set of credential strings a broadcast can carry in its MY_CREDENTIAL extra, with each
 * constant mapped to one exact string.
 */
package com.att.halox.common.pluginBoss.brv;

/**
 * Credentials for the broadcast.
 *
 */
enum BrvActionCredential {
    Credential_FN_001("com.att.halox.common.consumer.Credential_FN_001"), Credential_FN_002("com.att.halox.common.consumer.Credential_FN_002"), Credential_FN_003("com.att.halox.common.consumer.Credential_FN_003"), Credential_FN_004("com.att.halox.common.consumer.Credential_FN_004"), Credential_FN_005("com.att.halox.common.consumer.Credential_FN_005");

    private final String value;

    private BrvActionCredential(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Linear scan comparing v with each constant's string, exact and case-sensitive; null, empty
     * or unmatched input returns null rather than throwing as the enum's valueOf would.
     */
    public static BrvActionCredential fromValue(String v) {
        if (!"".equals(v) && v != null) {
            for (BrvActionCredential c : values()) {
                if (c.value.equals(v)) {
                    return c;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns the wire string, not the constant name.
     */
    public String toString() {
        return this.value;
    }
}
