/*
 * Forwards to android.util.Log; LogMe always logs at debug level under one fixed tag.
 */
package com.att.halox.plugin.utils;

import android.util.Log;

/**
 * The EAP-AKA module's log.
 */
public class LogUtil {
    private static final String TAG = "EapAka";

    public static void LogMe(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
