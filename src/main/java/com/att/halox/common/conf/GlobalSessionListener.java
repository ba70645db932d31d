package com.att.halox.common.conf;

import com.att.halox.common.beans.HaloXSession;

/**
 * Hears the sessions another app on the device shares.
 */
public interface GlobalSessionListener {
    void onSessionComes(HaloXSession session);
}
