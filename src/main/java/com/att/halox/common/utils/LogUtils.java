/*
 * Forwards log calls at the matching level to HaloXCommonCore.xLogger, prefixing each message with
 * "in ", SdkConfiguration.xVersion and a comma. While xLogger is null, every call is dropped.
 */
package com.att.halox.common.utils;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.base.HaloXCommonCore;

public class LogUtils {

    public static void i(String tag, String message) {
        if(HaloXCommonCore.xLogger != null){
            // Example: message "ok" is logged as "in " + xVersion + ",ok", so every line shows the
            // SDK version that wrote it.
            HaloXCommonCore.xLogger.i(tag, "in " + SdkConfiguration.xVersion + "," + message);
        }
    }

    public static void w(String tag, String message) {
        if(HaloXCommonCore.xLogger != null)
            HaloXCommonCore.xLogger.w(tag,"in " + SdkConfiguration.xVersion + ","+ message);
    }

    public static void e(String tag, String message) {
        if(HaloXCommonCore.xLogger != null)
            HaloXCommonCore.xLogger.e(tag,"in " + SdkConfiguration.xVersion + ","+ message);
    }

    public static  void v(String tag, String message){
        if(HaloXCommonCore.xLogger != null)
            HaloXCommonCore.xLogger.v(tag,"in " + SdkConfiguration.xVersion + ","+message);
    }

    public static void d(String tag, String message){
        if(HaloXCommonCore.xLogger != null)
            HaloXCommonCore.xLogger.d(tag, "in " + SdkConfiguration.xVersion + ","+ message);
    }
}
