/*
 * Tests the two Firebase services against the static listener field
 * HaloXCommonCore.fireBaseNotificationListener. Each delivery is recorded in heard as "message
 * {...}" or "token ...", and the tests compare the whole list as a string. When no listener is
 * set, a message or token is held, and the static processReceivedData and processRefreshedToken
 * calls hand it over once a listener appears. The tests show that only the latest message survives
 * and that a held item is delivered once. tearDown clears the static field so no test sees
 * another's listener.
 */
package com.att.halox.common.brv;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.core.FireBaseNotificationListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * J10 and J11: push messages and token refreshes reach HaloXCommonCore's listener, or wait for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {
    /**
     * Order and count both matter, because every assertion compares heard.toString() as a whole.
     */
    private final List<String> heard = new ArrayList<>();
    private final FireBaseNotificationListener listener = new FireBaseNotificationListener() {
        @Override
        public void onMessageReceived(Map<String, String> data) {
            heard.add("message " + data);
        }

        @Override
        public void onTokenRefresh(String token) {
            heard.add("token " + token);
        }
    };

    @After
    public void tearDown() {
        HaloXCommonCore.fireBaseNotificationListener = null;
    }

    /**
     * get() without create(): onMessageReceived is called directly on the bare service with one
     * data pair built through RemoteMessage.Builder.
     */
    private static void receive(String key, String value) {
        Robolectric.buildService(MKFirebaseMessagingService.class).get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData(key, value).build());
    }

    /**
     * Unlike receive, this goes through create() and startCommand with the instance-ID event
     * intent, so the refresh arrives the way the platform would start the service.
     */
    private static void refreshToken() {
        Robolectric.buildService(MKFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
    }

    @Test
    public void messageGoesToTheListener() {
        HaloXCommonCore.fireBaseNotificationListener = listener;
        receive("k", "v");
        assertEquals("[message {k=v}]", heard.toString());
    }

    @Test
    public void latestMessageWaitsForTheListener() {
        receive("k", "first");
        receive("k", "second");
        // No listener yet, so this call must neither deliver nor drop the held message.
        MKFirebaseMessagingService.processReceivedData();
        HaloXCommonCore.fireBaseNotificationListener = listener;
        // The held message was delivered by the call before, so this call must find nothing and
        // heard keeps one entry.
        MKFirebaseMessagingService.processReceivedData();
        MKFirebaseMessagingService.processReceivedData();
        assertEquals("[message {k=second}]", heard.toString());
    }

    @Test
    public void refreshedTokenGoesToTheListener() {
        HaloXCommonCore.fireBaseNotificationListener = listener;
        refreshToken();
        // The expected token is whatever FirebaseInstanceId reports in the test environment, not a
        // fixed string.
        assertEquals("[token " + FirebaseInstanceId.getInstance().getToken() + "]", heard.toString());
    }

    @Test
    public void refreshedTokenWaitsForTheListener() {
        refreshToken();
        MKFirebaseInstanceIDService.processRefreshedToken();
        HaloXCommonCore.fireBaseNotificationListener = listener;
        MKFirebaseInstanceIDService.processRefreshedToken();
        MKFirebaseInstanceIDService.processRefreshedToken();
        assertEquals("[token " + FirebaseInstanceId.getInstance().getToken() + "]", heard.toString());
    }
}
