package com.att.halox.common.core;

import com.att.halox.common.conf.PluginStatus;

/**
 * Hears the steps of a plugin call, when passed as its data.
 */
public interface PluginListener {
    void onPluginStatus(PluginStatus status);
}
