package com.att.halox.common.pluginBoss.brv;

public enum BrvAction {
    /**
     * Asks the provider to load all stored AuthsvcResponse instances and send them back to the requester via broadcast.
     */
    LOAD_SESSIONS("com.att.halox.common.consumer.loadSessions"),

    /**
     * Delivers a stored AuthsvcResponse instance to the consumer via broadcast, in answer to {@link #LOAD_SESSIONS}.
     */
    DELIVERY_SESSIONS_RCVR("com.att.halox.common.consumer.receiveSessions");
    private final String value;

    private BrvAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static BrvAction fromValue(String v) {
        if (!"".equals(v) && v != null) {
            for (BrvAction c : values()) {
                if (c.value.equals(v)) {
                    return c;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    public String toString() {
        return this.value;
    }
}
