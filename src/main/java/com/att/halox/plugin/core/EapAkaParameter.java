/*
 * Holds the inputs of one EAP-AKA request in a single mutable object: environment, action, plugin
 * callback, IMSI, device id, host package name and Android context. The same instance is handed to
 * the processor, the request builders, both response handlers and the token cache.
 */
package com.att.halox.plugin.core;

import android.content.Context;

import com.att.csoiam.mobilekey.util.Action;
import com.att.csoiam.mobilekey.util.Env;
import com.dalvarel.IProtocol.bridge.PluginCallBack;

public class EapAkaParameter {
    private Env env;
    private Action action;
    /**
     * When this is null or has no listener, results are broadcast to appPackageName instead.
     */
    private PluginCallBack pluginCallBack;
    /**
     * Used as the token cache key and to build the EAP identity and both requests.
     */
    private String device_imsi;
    private String device_id;
    /**
     * Names the package whose receiver gets the broadcast result; if it is empty, the broadcast is
     * sent without an explicit target.
     */
    private String appPackageName;
    /**
     * EapAkaSecondResponse uses this context to write the token cache.
     */
    private Context mContext;

    public EapAkaParameter(Env env, Action action, PluginCallBack pluginCallBack, String device_imsi, String device_id, String appPackageName, Context context) {
        this.env = env;
        this.action = action;
        this.pluginCallBack = pluginCallBack;
        this.device_imsi = device_imsi;
        this.device_id = device_id;
        this.appPackageName = appPackageName;
        mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public Env getEnv() {
        return env;
    }

    public void setEnv(Env env) {
        this.env = env;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public PluginCallBack getPluginCallBack() {
        return pluginCallBack;
    }

    public void setPluginCallBack(PluginCallBack pluginCallBack) {
        this.pluginCallBack = pluginCallBack;
    }

    public String getDevice_imsi() {
        return device_imsi;
    }

    public void setDevice_imsi(String device_imsi) {
        this.device_imsi = device_imsi;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    @Override
    public String toString() {
        // The context is left out of the text form.
        return "EapAkaParameter{" +
                "env=" + env +
                ", action=" + action +
                ", device_imsi=" + device_imsi +
                ", device_id=" + device_id +
                ", appPackageName=" + appPackageName +
                ", pluginCallBack=" + pluginCallBack +
                '}';
    }
}
