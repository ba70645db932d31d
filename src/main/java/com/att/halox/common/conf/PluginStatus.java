package com.att.halox.common.conf;

/**
 * The steps of a plugin call, in the order a PluginListener hears them.
 */
public enum PluginStatus {
    PLUGIN_PREPROCESS, PLUGIN_NOT_FOUND, PLUGIN_FOUND, PLUGIN_INVOKE_COMPLETE
}
