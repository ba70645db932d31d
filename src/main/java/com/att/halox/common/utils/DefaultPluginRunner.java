/*
 * Runs as an initializer with the app context.
 */
package com.att.halox.common.utils;

import android.content.Context;

import com.att.halox.common.bridge.PluginBridgeClassName;
import com.dalvarel.itool.listener.T.TInitializer;

/**
 * Runs each installed plugin that carries one of the default plugin ids.
 */
public class DefaultPluginRunner implements TInitializer<Context> {
    @Override
    public void onInit(Context context) {
        for (PluginBridgeClassName id : PluginBridgeClassName.values()) {
            // Only enum constants whose name begins with PluginIdDefaultValue count, and those
            // with no installed plugin are skipped silently.
            if (id.name().startsWith("PluginIdDefaultValue") && HaloXUtils.isPluginAvaiable(context, id.getValue())) {
                // Called with a null flag and null data, in the order of the enum's declaration.
                HaloXUtils.invokePlugin(context, id.getValue(), null, null);
            }
        }
    }
}
