/*
 * Delivers the current time through the HaloXTime it is given, not as a return value.
 */
package com.att.halox.common.conf;

public interface RemoteTimeProvider {
    void whatTimeNow(HaloXTime time);
}
