/*
 * Maps a fixed set of constants to string ids that getValue and toString return, and that
 * fromValue maps back to the constant. Two constants carry specific ids. Sixty numbered constants,
 * 001 through 060, carry their own names as values. Lookups are exact string matches, so callers
 * must pass the value, not the Java constant name.
 */
package com.att.halox.common.bridge;

public enum PluginBridgeClassName {

    /**
     * Its value starts with a lowercase letter while the constant name does not. So
     * fromValue("appCrashLogUploaderPluginId") finds it but
     * fromValue("AppCrashLogUploaderPluginId") throws, and valueOf works only with the capitalized
     * form.
     */
    AppCrashLogUploaderPluginId ("appCrashLogUploaderPluginId"),
    LogHotPluginSupport("LogHotPluginSupport"),


    /**
     * From here through 060 each value equals the constant name, so name(), toString() and
     * getValue() all agree for these sixty.
     */
    PluginIdDefaultValue001 ("PluginIdDefaultValue001"),
    PluginIdDefaultValue002 ("PluginIdDefaultValue002"),
    PluginIdDefaultValue003 ("PluginIdDefaultValue003"),
    PluginIdDefaultValue004 ("PluginIdDefaultValue004"),
    PluginIdDefaultValue005 ("PluginIdDefaultValue005"),

    PluginIdDefaultValue006 ("PluginIdDefaultValue006"),
    PluginIdDefaultValue007 ("PluginIdDefaultValue007"),
    PluginIdDefaultValue008 ("PluginIdDefaultValue008"),
    PluginIdDefaultValue009 ("PluginIdDefaultValue009"),
    PluginIdDefaultValue010 ("PluginIdDefaultValue010"),

    PluginIdDefaultValue011 ("PluginIdDefaultValue011"),
    PluginIdDefaultValue012 ("PluginIdDefaultValue012"),
    PluginIdDefaultValue013 ("PluginIdDefaultValue013"),
    PluginIdDefaultValue014 ("PluginIdDefaultValue014"),
    PluginIdDefaultValue015 ("PluginIdDefaultValue015"),

    PluginIdDefaultValue016 ("PluginIdDefaultValue016"),
    PluginIdDefaultValue017 ("PluginIdDefaultValue017"),
    PluginIdDefaultValue018 ("PluginIdDefaultValue018"),
    PluginIdDefaultValue019 ("PluginIdDefaultValue019"),
    PluginIdDefaultValue020 ("PluginIdDefaultValue020"),

    PluginIdDefaultValue021 ("PluginIdDefaultValue021"),
    PluginIdDefaultValue022 ("PluginIdDefaultValue022"),
    PluginIdDefaultValue023 ("PluginIdDefaultValue023"),
    PluginIdDefaultValue024 ("PluginIdDefaultValue024"),
    PluginIdDefaultValue025 ("PluginIdDefaultValue025"),

    PluginIdDefaultValue026 ("PluginIdDefaultValue026"),
    PluginIdDefaultValue027 ("PluginIdDefaultValue027"),
    PluginIdDefaultValue028 ("PluginIdDefaultValue028"),
    PluginIdDefaultValue029 ("PluginIdDefaultValue029"),
    PluginIdDefaultValue030 ("PluginIdDefaultValue030"),

    PluginIdDefaultValue031 ("PluginIdDefaultValue031"),
    PluginIdDefaultValue032 ("PluginIdDefaultValue032"),
    PluginIdDefaultValue033 ("PluginIdDefaultValue033"),
    PluginIdDefaultValue034 ("PluginIdDefaultValue034"),
    PluginIdDefaultValue035 ("PluginIdDefaultValue035"),

    PluginIdDefaultValue036 ("PluginIdDefaultValue036"),
    PluginIdDefaultValue037 ("PluginIdDefaultValue037"),
    PluginIdDefaultValue038 ("PluginIdDefaultValue038"),
    PluginIdDefaultValue039 ("PluginIdDefaultValue039"),
    PluginIdDefaultValue040 ("PluginIdDefaultValue040"),

    PluginIdDefaultValue041 ("PluginIdDefaultValue041"),
    PluginIdDefaultValue042 ("PluginIdDefaultValue042"),
    PluginIdDefaultValue043 ("PluginIdDefaultValue043"),
    PluginIdDefaultValue044 ("PluginIdDefaultValue044"),
    PluginIdDefaultValue045 ("PluginIdDefaultValue045"),

    PluginIdDefaultValue046 ("PluginIdDefaultValue046"),
    PluginIdDefaultValue047 ("PluginIdDefaultValue047"),
    PluginIdDefaultValue048 ("PluginIdDefaultValue048"),
    PluginIdDefaultValue049 ("PluginIdDefaultValue049"),
    PluginIdDefaultValue050 ("PluginIdDefaultValue050"),


    PluginIdDefaultValue051 ("PluginIdDefaultValue051"),
    PluginIdDefaultValue052 ("PluginIdDefaultValue052"),
    PluginIdDefaultValue053 ("PluginIdDefaultValue053"),
    PluginIdDefaultValue054 ("PluginIdDefaultValue054"),
    PluginIdDefaultValue055 ("PluginIdDefaultValue055"),
    PluginIdDefaultValue056 ("PluginIdDefaultValue056"),
    PluginIdDefaultValue057 ("PluginIdDefaultValue057"),
    PluginIdDefaultValue058 ("PluginIdDefaultValue058"),
    PluginIdDefaultValue059 ("PluginIdDefaultValue059"),
    PluginIdDefaultValue060 ("PluginIdDefaultValue060");


    


    private final String value;

    private PluginBridgeClassName(String v) {
        value = v;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans values(), which returns a fresh array on each call; with 62 constants, a miss compares
     * against every one before throwing.
     */
    public static PluginBridgeClassName fromValue(String v) {
        // Rejects empty or null input before the scan. The exception message is the input itself,
        // so a null argument yields an exception whose message is null.
        if ("".equals(v) || v == null) {
            throw new IllegalArgumentException(v);
        }
        for (PluginBridgeClassName c : PluginBridgeClassName.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns the value instead of the constant name, so string concatenation or logging of
     * AppCrashLogUploaderPluginId shows the lowercase id.
     */
    public String toString() {
        return value;
    }
}
