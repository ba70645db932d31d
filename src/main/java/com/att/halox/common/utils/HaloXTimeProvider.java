/*
 * Reports the device clock to the given HaloXTime receiver as epoch milliseconds; a null receiver
 * is silently ignored.
 */
package com.att.halox.common.utils;

import com.att.halox.common.conf.HaloXTime;
import com.att.halox.common.conf.RemoteTimeProvider;

/**
 * Implementation of the {@link RemoteTimeProvider} interface.
 */
class HaloXTimeProvider implements RemoteTimeProvider {

    @Override
    public void whatTimeNow(HaloXTime time) {
        if (time == null) return;
        time.TimeReceiver(System.currentTimeMillis());
    }
}
