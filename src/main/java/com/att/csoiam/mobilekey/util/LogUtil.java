/*
 * Five level-named static methods all call one private routine, which on API 23 and above reads
 * the external-storage read and write permission states once and caches them in static fields.
 * That routine writes nothing to the log, and its tag and message go unused. LogMe alone writes,
 * always at debug level under a fixed tag.
 */
package com.att.csoiam.mobilekey.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class LogUtil {
    /**
     * Once set, later calls reuse the cached results, even if permissions change while the process
     * runs.
     */
    private static boolean alreadyChecked = false;
    private static int readPermissionCheck = 0;
    private static int writePermissionCheck = 0;

    public static void w(Context context, String tag, String msg) {
        runLog(context, tag, msg);
    }

    public static void e(Context context, String tag, String msg) {
        runLog(context, tag, msg);
    }

    public static void d(Context context, String tag, String msg) {
        runLog(context, tag, msg);
    }

    public static void i(Context context, String tag, String msg) {
        runLog(context, tag, msg);
    }

    public static void v(Context context, String tag, String msg) {
        runLog(context, tag, msg);
    }

    /**
     * Writes to the Android log; the context may be null.
     */
    public static void LogMe(String msg, Context context) {
        Log.d("LogUtil", msg);
    }

    // Only checks the storage permissions once; no log output is written.
    private static void runLog(Context context, String tag, String msg) {
        // Below API 23 permissions are granted at install, so no check runs and the context is not
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!alreadyChecked) {
            readPermissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            writePermissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            alreadyChecked = true;
        }
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED
                && writePermissionCheck != PackageManager.PERMISSION_GRANTED) ;
    }
}
