/*
 * Passes the context and plugin ID straight to DefaultPluginManager.runScanner.
 */
package com.att.halox.common.utils;

import android.content.Context;

public class ScannerManager {
    public static void runIntervalScanner(Context context, String pluginID){
        DefaultPluginManager.runScanner(context,pluginID);
    }
}
