package com.att.csoiam.mobilekey.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {

    /**
     * The installed version of this app as "versionName(versionCode)", or null when the package
     * can not be read.
     */
    public static String getVersionDescription(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "(" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
