/*
 * Names the lab and production service endpoints, each carrying its URL string.
 */
package com.att.halox.plugin.core;

public enum EndPointUrl {
    URL_LAB("https://lab-service.example/WFC"), URL_PROD("https://prod-service.example/WFC");

    private final String value;

    EndPointUrl(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Maps a URL string back to its constant by exact, case-sensitive match. Null, empty or
     * unknown input throws IllegalArgumentException.
     */
    public static EndPointUrl fromValue(String url) {
        if ("".equals(url) || url == null) {
            throw new IllegalArgumentException(url);
        }

        for (EndPointUrl nUrl : EndPointUrl.values()) {
            if (nUrl.value.equals(url)) {
                return nUrl;
            }
        }

        throw new IllegalArgumentException(url);
    }

    @Override
    public String toString() {
        return value;
    }

}
