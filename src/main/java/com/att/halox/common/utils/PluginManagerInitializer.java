package com.att.halox.common.utils;

import android.content.Context;

import com.dalvarel.itool.listener.T.TInitializer;

/**
 * Creates the plugin manager, which discovers the plugins, before the initializers that call them.
 */
public class PluginManagerInitializer implements TInitializer<Context> {
    @Override
    public void onInit(Context context) {
        DefaultPluginManager.getHaloXPluginManager(context);
    }
}
