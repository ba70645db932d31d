package com.att.halox.common.conf;

/**
 * The language of the texts the SDK shows; its value is the suffix of the error-text keys.
 */
public enum CCLanguage {
    EN("en");

    private final String value;

    CCLanguage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
