/*
 * Receives a data string on success or a message string on failure.
 */
package com.att.halox.common.core;

public interface WebViewResponseListener {
    void onSuccess(String data);
    void onFailure(String message);
}
