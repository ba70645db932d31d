package com.att.halox.common.core;

import java.util.Map;

/**
 * Hears the push messages and token refreshes that reach the SDK.
 */
public interface FireBaseNotificationListener {
    void onMessageReceived(Map<String, String> data);

    void onTokenRefresh(String token);
}
