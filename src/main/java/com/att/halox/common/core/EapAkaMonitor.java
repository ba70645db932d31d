/*
 * Extends EapAkaTokenListener with callbacks reporting a preload version string and two permission
 * flags.
 */
package com.att.halox.common.core;

public interface EapAkaMonitor extends EapAkaTokenListener
{
    void onPreLoadVersion(String preLoadVersion);

    void onCarrierPermission(boolean carrier_permission);

    void onPreviligedPermission(boolean previlege_permission);
}
