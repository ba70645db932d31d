package com.dalvarel.YesHttp.core;

import java.net.URLConnection;

/**
 * Gets the connection and the code of an answer other than 200.
 */
public interface ResponseCodeHandler {
    void onResponseCode(URLConnection connection, int responseCode);
}
