package com.dalvarel.IProtocol.bridge;

/**
 * Where the host keeps the index of the dex plugins it synchronized.
 */
public interface PluginConstant {
    String SP_FILENAME = "HaloXDexPlugins";
    String DEX_PLUGINS = "dex_plugins";
}
