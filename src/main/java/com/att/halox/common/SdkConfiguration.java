/*
 * Holds the SDK's version number, version string and release identifier as shared interface
 * constants.
 */
package com.att.halox.common;

import com.att.halox.common.conf.ReleaseID;

/**
 * SDK version and release constants
 */
public interface SdkConfiguration {

     int versionAsInt = 63;
     String xVersion = "HaloXCommon-1.0.63";

     ReleaseID make_Release = ReleaseID.DROID_SMART_DEVICE;

}
