package com.att.halox.common.core;

import com.att.halox.common.bridge.BridgeReflect;
import com.dalvarel.IProtocol.bridge.IPlugin;

/**
 * Hears each plugin a finder discovers.
 */
public interface PluginDiscoveryListener {
    void onXPluginFound(IPlugin plugin);

    void onObjectBasedPluginFound(BridgeReflect bridgeReflect);
}
