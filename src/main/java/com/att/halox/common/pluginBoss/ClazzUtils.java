/*
 * Supplies the processors that inspect classes for plugins: each call returns a new one-element
 * array.
 */
package com.att.halox.common.pluginBoss;

public class ClazzUtils {

    public static ClzzProcessor[] getClzzProcessors() {
        return new ClzzProcessor[]{new ObjectPluginProcessor()};
    }
}
