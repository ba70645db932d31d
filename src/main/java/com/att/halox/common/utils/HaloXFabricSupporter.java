package com.att.halox.common.utils;

/**
 * Holds the analytics an app enabled.
 */
class HaloXFabricSupporter {
    static FabricAnalytics fabricAnalytics;
}
