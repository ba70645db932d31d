/*
 * Answers remote-configuration queries for localized error text by reading a private
 * SharedPreferences file keyed by error code and the current language from HaloXCommonCore. The
 * carrier, API-level and app-version queries are not implemented and throw
 * UnsupportedOperationException.
 */
package com.att.halox.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.pluginBoss.RemoteConfigurations.HaloXRemoteConfig;
import com.dorrira.OpenCarrierDetector.MobileCarrierID;
import com.dalvarel.itool.SystemUtil;

/**
 * Implementation of the {@link HaloXRemoteConfig} interface
 */
public class HaloXRemoteConfigImpl implements HaloXRemoteConfig {
    private final static String ERRORCODES_SP_FILE_NAME = "HaloXRemoteConfigErrors";
    private final Context mContext;
    /**
     * getInstance returns this field when it is set; nothing in this class assigns it.
     */
    private static HaloXRemoteConfig haloXRemoteConfig;
    private HaloXRemoteConfigImpl(Context context){
        mContext = context;
    }

    public static HaloXRemoteConfig getInstance(Context context){
        if(haloXRemoteConfig == null){
            // Each call while the field is null builds a new instance around the given context.
            return new HaloXRemoteConfigImpl(context);
        }
        return haloXRemoteConfig;
    }

    @Override
    public MobileCarrierID[] getSupportedCarriers() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String[] getCarriersMCC_MNCArrays(MobileCarrierID carrier) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getErrorTitleByErrorNumber(String errorCode) {
        if(SystemUtil.isTxtEmpty(errorCode)) return null;
        SharedPreferences preferences = mContext.getSharedPreferences(ERRORCODES_SP_FILE_NAME, Context.MODE_PRIVATE);
        // Looks up a key of the form code_title_language; for example, code E12 with language
        // value en reads E12_title_en. A missing key yields null, as does an empty code.
        return preferences.getString(errorCode + "_title_" + HaloXCommonCore.mLanguage.getValue(), null);
    }

    @Override
    public String getErrorMsgByErrorNumber(String errorCode) {
        if(SystemUtil.isTxtEmpty(errorCode)) return null;
        SharedPreferences preferences = mContext.getSharedPreferences(ERRORCODES_SP_FILE_NAME, Context.MODE_PRIVATE);
        // Reads the same file, but the key omits _title_, for example E12_en.
        return preferences.getString(errorCode + "_" + HaloXCommonCore.mLanguage.getValue(), null);
    }

    @Override
    public int getMinimumApiLevel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getMinimumAppVersion() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
