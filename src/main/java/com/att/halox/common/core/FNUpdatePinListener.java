/*
 * Reports an outcome: onSuccess with no data, or onFailed with an int code.
 */
package com.att.halox.common.core;

public interface FNUpdatePinListener {
    void onSuccess();
    void onFailed(int failCode);
}
