/*
 * Bundles one plugin id with an object and three reflected Method handles labeled install, run and
 * uninstall. The constructor sets all five fields, and each field has a plain getter and setter.
 * Nothing here invokes the methods, checks for null, or ties the handles to the object's class.
 */
package com.att.halox.common.bridge;

import java.lang.reflect.Method;

//use for hold the drop in framework class information
public class BridgeReflect {
    private String plugin_id;
    /**
     * A setter can replace this object without replacing the handles, so callers must keep the
     * object and its methods consistent themselves.
     */
    private Object objectItself;
    private Method
            lMethod_installPlugin,
            lMethod_runPlugin,
            lMethod_uninstallPlugin;

    public BridgeReflect(String plugin_id, Object obj,
                         Method installPlugin,
                         Method runPlugin,
                         Method uninstallPlugin) {
        this.plugin_id = plugin_id;
        this.objectItself = obj;
        this.lMethod_installPlugin = installPlugin;
        this.lMethod_runPlugin = runPlugin;
        this.lMethod_uninstallPlugin = uninstallPlugin;
    }

    public String getPlugin_id() {
        return plugin_id;
    }

    public void setPlugin_id(String plugin_id) {
        this.plugin_id = plugin_id;
    }

    public Method getlMethod_installPlugin() {
        return lMethod_installPlugin;
    }

    public void setlMethod_installPlugin(Method lMethod_installPlugin) {
        this.lMethod_installPlugin = lMethod_installPlugin;
    }

    public Method getlMethod_runPlugin() {
        return lMethod_runPlugin;
    }

    public void setlMethod_runPlugin(Method lMethod_runPlugin) {
        this.lMethod_runPlugin = lMethod_runPlugin;
    }

    public Method getlMethod_uninstallPlugin() {
        return lMethod_uninstallPlugin;
    }

    public void setlMethod_uninstallPlugin(Method lMethod_uninstallPlugin) {
        this.lMethod_uninstallPlugin = lMethod_uninstallPlugin;
    }

    public Object getObjectItself() {
        return objectItself;
    }

    public void setObjectItself(Object objectItself) {
        this.objectItself = objectItself;
    }

    @Override
    public String toString() {
        // Includes objectItself through its own toString and each Method's signature string, so
        // the output length depends on those objects.
        return "BridgeReflect{" +
                "plugin_id=" + plugin_id +
                ", objectItself=" + objectItself +
                ", lMethod_installPlugin=" + lMethod_installPlugin +
                ", lMethod_runPlugin=" + lMethod_runPlugin +
                ", lMethod_uninstallPlugin=" + lMethod_uninstallPlugin +
                '}';
    }
}
