package com.att.halox.common.core;

import android.content.Context;

/**
 * Finds and runs the SDK's plugins.
 */
public interface HaloXPluginManager {
    void invokePlugin(Context context, String pluginID, String flag, Object data);

    void destroyPlugin(Context context);

    boolean isPluginAvaiable(String pluginID);
}
