package com.dalvarel.YesHttp.core;

/**
 * Sends a request.
 */
public interface HttpEngine {
    void send(Request request);
}
