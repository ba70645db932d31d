/*
 * Holds an app-defined permission name, nested like the platform's Manifest.permission.
 */
package com.att.csoiam.mobilekey;

public final class Manifest {
    public static final class permission {
        public static final String ICCA = "com.att.csoiam.mobilekey.permission.ICCA";
    }
}
