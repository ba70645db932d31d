package com.att.halox.common.pluginBoss;

/**
 * Drops a plugin from the ones held in memory.
 */
public interface PluginMemeryUninstaller {
    void uninstallPlugin(String pluginID);
}
