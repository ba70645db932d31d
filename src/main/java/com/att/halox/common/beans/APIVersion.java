/*
 * Exposes the SDK version from SdkConfiguration as a string and an int, each copied into a field
 * when an instance is created.
 */
package com.att.halox.common.beans;

import com.att.halox.common.SdkConfiguration;

public class APIVersion {

    private final String versionAsString = SdkConfiguration.xVersion;
    private final int versionAsInt = SdkConfiguration.versionAsInt;

    public int getVersionAsInt() {
        return versionAsInt;
    }

    public String getVersionAsString() {
        return versionAsString;
    }

    @Override
    public String toString() {
        return "APIVersion{" +
                "versionAsString=" + versionAsString +
                ", versionAsInt=" + versionAsInt +
                '}';
    }
}
