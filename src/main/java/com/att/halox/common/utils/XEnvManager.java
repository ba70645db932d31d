/*
 * Persists the chosen XEnv as its string value under one key of a private SharedPreferences file,
 * and maps it back with XEnv.fromValue on read.
 */
package com.att.halox.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.att.halox.common.beans.XEnv;
import com.dalvarel.itool.SystemUtil;

public class XEnvManager {

    private static final String XEnvFileTag = "XEnvTagHaloX";
    private static final String XEnvItemTag = "XEnvItemTag";

    public static XEnv getCurrentXEnv(Context context) {
        if (context == null) return null;
        SharedPreferences sp = context.getSharedPreferences(XEnvFileTag, Context.MODE_PRIVATE);
        String id = sp.getString(XEnvItemTag, null);
        // Nothing saved yet, or an empty stored value, yields null.
        if (SystemUtil.isTxtEmpty(id)) {
            return null;
        } else {
            return XEnv.fromValue(id);
        }
    }

    public static void SaveUpdateCurrentXEnv(Context context, XEnv xEnv) {
        if (context == null) return;
        if (xEnv == null) return;
        SharedPreferences sp = context.getSharedPreferences(XEnvFileTag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(XEnvItemTag, xEnv.getValue());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this sees the new value.
        editor.apply();

    }
}
