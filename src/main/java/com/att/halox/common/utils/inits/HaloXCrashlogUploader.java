/*
 * Startup step that runs the crash-log uploader plugin, passing the app's client id, aaid and mkid
 * joined into one string. It does nothing on the PC release.
 */
package com.att.halox.common.utils.inits;

import android.content.Context;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.bridge.PluginBridgeClassName;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.utils.HaloXUtils;
import com.att.halox.common.utils.LogUtils;
import com.dalvarel.itool.listener.T.TInitializer;

public class HaloXCrashlogUploader implements TInitializer<Context> {
    /**
     * Resolved once when the class loads, from the PluginBridgeClassName entry.
     */
    private static final String thePluginId = PluginBridgeClassName.AppCrashLogUploaderPluginId.getValue();

    @Override
    public void onInit(Context context) {
        LogUtils.d(this.getClass().getSimpleName(), "in HaloXCrashlogUploader !");
        if (ReleaseID.PC.equals(SdkConfiguration.make_Release)) {
            LogUtils.d(this.getClass().getSimpleName(), "is in PC in HaloXCrashlogUploader,give up !");
            return;
        }
        // Values such as c1, a2 and m3 give c1====a2====m3. HaloXCommonCore.haloAppInfor must
        // already be set when this runs.
        String param = HaloXCommonCore.haloAppInfor.getClient_id() + "====" + HaloXCommonCore.haloAppInfor.getAaidGUID() + "====" + HaloXCommonCore.haloAppInfor.getMkidGUID();
        LogUtils.d(this.getClass().getSimpleName(), "start to run appCrashLogUploaderPluginId in HaloXCrashlogUploader !");
        HaloXUtils.invokePlugin(context, thePluginId, param, null);
        LogUtils.d(this.getClass().getSimpleName(), "appCrashLogUploaderPluginId is done in HaloXCrashlogUploader !");
    }
}
