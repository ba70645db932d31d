package com.dalvarel.IProtocol.bridge;

/**
 * A plugin: its id, and the call that runs it with a flag, an android.content.Context and its
 * data.
 */
public interface IPlugin {
    String PluginID();

    Object runPlugin(String flag, Object context, Object data);
}
