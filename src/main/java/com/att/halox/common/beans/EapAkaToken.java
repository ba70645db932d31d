package com.att.halox.common.beans;

/**
 * An EAP-AKA token delivered by the MobileKey app.
 */
public class EapAkaToken {
    private final String akaToken;

    public EapAkaToken(String akaToken) {
        this.akaToken = akaToken;
    }

    public String getAkaToken() {
        return akaToken;
    }
}
