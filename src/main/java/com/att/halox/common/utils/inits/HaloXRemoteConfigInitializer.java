/*
 * Startup step that looks up the remote-config plugin by a fixed id. Only if the plugin is present
 * does it invoke it, passing the project id and a log adapter backed by LogUtils.
 */
package com.att.halox.common.utils.inits;

import android.content.Context;

import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.utils.HaloXUtils;
import com.att.halox.common.utils.LogUtils;
import com.dalvarel.IProtocol.log.UniversalLogSupporter;
import com.dalvarel.itool.listener.T.TInitializer;

/**
 * 若远端配置插件可用，则以项目 ID 调用该插件
 */
public class HaloXRemoteConfigInitializer implements TInitializer<Context> {

    /**
     * The same id is used for both the availability check and the call, so the two always name the
     * same plugin.
     */
    private static final String remoteConfigUpdatePluginId = "HaloXRemoteConfigProceessor";
    /**
     * Forwards each of the five levels to the LogUtils method of the same name, with the tag and
     * text unchanged.
     */
    private static final UniversalLogSupporter LOG_SUPPORTER = new UniversalLogSupporter() {
        @Override
        public void w(String TAG, String txt) {
            LogUtils.w(TAG, txt);
        }

        @Override
        public void e(String TAG, String txt) {
            LogUtils.e(TAG, txt);
        }

        @Override
        public void d(String TAG, String txt) {
            LogUtils.d(TAG, txt);
        }

        @Override
        public void i(String TAG, String txt) {
            LogUtils.i(TAG, txt);
        }

        @Override
        public void v(String TAG, String txt) {
            LogUtils.v(TAG, txt);
        }
    };

    @Override
    public void onInit(Context context) {
        LogUtils.d(HaloXRemoteConfigInitializer.class.getSimpleName(), "in HaloXRemoteConfigInitializer.onInit() ...   ");
        boolean isPluginExist = HaloXUtils.isPluginAvaiable(context, remoteConfigUpdatePluginId);
        LogUtils.d(HaloXRemoteConfigInitializer.class.getSimpleName(), "isPluginExist:" + isPluginExist + ", in HaloXRemoteConfigInitializer.onInit()!");
        if (isPluginExist) {
            // HaloXCommonCore.mProjectId must be set by now; the string from its getValue() is the
            // plugin's argument.
            HaloXUtils.invokePlugin(context, remoteConfigUpdatePluginId, HaloXCommonCore.mProjectId.getValue(), LOG_SUPPORTER);
        }
    }


}
