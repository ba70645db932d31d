package com.att.halox.common.conf;

/**
 * Receives the time a RemoteTimeProvider reports, in epoch milliseconds.
 */
public interface HaloXTime {
    void TimeReceiver(long time);
}
