package com.att.halox.common.conf;

import com.att.halox.common.beans.HaloAppInfor;

/**
 * The configuration an app hands to the SDK.
 */
public interface XConfig {
    HaloAppInfor appInformation();
}
