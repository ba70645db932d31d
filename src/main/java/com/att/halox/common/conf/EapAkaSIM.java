package com.att.halox.common.conf;

/**
 * The SIM environment of an EAP-AKA request; its value is the akaenv the MobileKey app takes.
 */
public enum EapAkaSIM {
    SIM_LAB("STAGE"), SIM_PROD("PROD");

    private final String value;

    EapAkaSIM(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
