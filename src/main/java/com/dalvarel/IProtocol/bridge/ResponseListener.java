package com.dalvarel.IProtocol.bridge;

/**
 * Receives what a plugin answers.
 */
public interface ResponseListener {
    void onResponse(Object obj);
}
