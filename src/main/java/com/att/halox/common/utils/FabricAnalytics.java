package com.att.halox.common.utils;

/**
 * The analytics an app may hand to the SDK through HaloXUtils.enableFabric.
 */
public interface FabricAnalytics {
}
