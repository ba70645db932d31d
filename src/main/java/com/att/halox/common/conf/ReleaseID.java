package com.att.halox.common.conf;

/**
 * The platform a build of the SDK is made for.
 */
public enum ReleaseID {
    PC, DROID_SMART_DEVICE
}
