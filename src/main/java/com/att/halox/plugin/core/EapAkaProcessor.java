/*
 * Entry point of the EAP-AKA flow. process() refuses devices below API 24, then answers from a
 * cached token for the same IMSI while it is still fresh. Otherwise it runs the two-call HTTP flow
 * on a background task. The single TheResponse built in the constructor is shared by both response
 * handlers, so every result, whether a token or an aka_error_start message, ends in doResponse.
 * There it goes to the plugin listener when one is available and is otherwise sent as a broadcast.
 */
package com.att.halox.plugin.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.att.halox.common.utils.HeavyTaskRunner;
import com.att.halox.plugin.utils.LogUtil;
import com.dalvarel.MyConveyor.core.Tasker;
import com.dalvarel.itool.SystemUtil;

public class EapAkaProcessor implements EapProcessor {

    private final String EAP_AKA_BRC_PERMISSION = "com.att.csoiam.mobilekey.permission.ICCA";
    private TheResponse response;
    private Context mContext;


    public EapAkaProcessor(Context context) {
        // The callback reads mContext when it runs, not when it is built, so assigning mContext
        // after this block is enough.
        this.response = new TheResponse() {

            @Override
            public void doResponse(EapAkaParameter parameter, String responseData) {
                LogUtil.LogMe("the responseData is received in EapAkaProcessor...");
                // The listener is checked for null through loadListener() before it is used, so
                // both the callback and its listener must exist for direct delivery.
                if (parameter.getPluginCallBack() != null && parameter.getPluginCallBack().loadListener() != null) {
                    LogUtil.LogMe("PluginCallBack is available, delivery aka-response PluginCallBack!");
                    parameter.getPluginCallBack().loadListener().onResponse(responseData);
                } else {
                    LogUtil.LogMe("PluginCallBack is null, delivery aka-response by sendBroadcast!");
                    Intent intent = new Intent("com.att.csoiam.mobilekey.ATS_TOKEN_EAP_AKA_TOKEN");
                    // target the host app's receiver explicitly
                    LogUtil.LogMe("The app package name is:" + parameter.getAppPackageName());
                    if (!SystemUtil.isTxtEmpty(parameter.getAppPackageName())) {
                        ComponentName cn = new ComponentName(parameter.getAppPackageName(), "com.att.halox.common.utils.EapAkaTokenBroadcastReceiver");
                        intent.setComponent(cn);
                    }

                    // Tokens and errors share one string and are told apart only by this prefix,
                    // landing in different extras: error_msg or aka_token.
                    if (responseData.startsWith("aka_error_start")) {
                        intent.putExtra("error_msg", responseData);
                    } else {
                        intent.putExtra("aka_token", responseData);
                    }
                    mContext.sendBroadcast(intent);
                }
            }
        };

        mContext = context;
    }

    @Override
    public void process(final EapAkaParameter parameter) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LogUtil.LogMe("the current  Build.VERSION  is less than 24,can not run getIccAuthentication API!,just give up.... ");
            response.doResponse(parameter, "aka_error_start:the current  Build.VERSION  is less than 24.");
            return;
        }
        // Looked up by IMSI, so each SIM has its own cached token.
        AkaTokenBean tokenBean = AkaCacheHelper.readAkaToken(mContext, parameter.getDevice_imsi());
        if (tokenBean != null) {
            // a cached token is reused for two minutes
            if (System.currentTimeMillis() - tokenBean.getTheTimeStamp() < AkaTokenBean.akaTokenCacheTime) {
                LogUtil.LogMe("aka token is reusing from cache......... ");
                this.response.doResponse(parameter, tokenBean.getAka_token());
                return;
            }
        }

        // Cache hits answer on the calling thread; only the network flow is moved to a background
        // task.
        HeavyTaskRunner.runTask(new Tasker() {
            @Override
            public void onTask() {
                // Both handlers are new for each request but share the one response callback, so
                // results from either call reach the same delivery path.
                HttpAgent.loadEapAkaFlow(mContext, parameter, new EapAkaFirstResponse(mContext, parameter, response), new EapAkaSecondResponse(parameter, response));
            }
        });
    }

    /**
     * responseData is either a token or a message that starts with aka_error_start.
     */
    public interface TheResponse {
        public void doResponse(EapAkaParameter parameter, String responseData);
    }
}
