/*
 * Checks how the kit's EAP-AKA receiver turns a reply broadcast into calls on the EapAkaMonitor.
 * setUp registers a monitor with EapAkaTokenManager using a SIM the manager rejects at once, so
 * the manager keeps the monitor and reports one error, which setUp checks and clears. Each test
 * then broadcasts a reply with some extras and runs the main looper. The monitor writes each
 * callback into heard as a tagged string: token, error, version, carrier or privileged.
 */
package com.att.halox.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.att.halox.common.beans.EapAkaError;
import com.att.halox.common.beans.EapAkaToken;
import com.att.halox.common.conf.EapAkaSIM;
import com.att.halox.common.core.EapAkaMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J9: the kit's receiver hands the MobileKey app's reply to the listener EapAkaTokenManager holds.
 */
@RunWith(RobolectricTestRunner.class)
public class EapAkaTokenBroadcastReceiverTest {
    /**
     * Shared by all five callbacks, so both the order and the number of callbacks show up in one
     * list.
     */
    private final List<String> heard = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EapAkaMonitor monitor = new EapAkaMonitor() {
            @Override
            public void onSuccess(EapAkaToken token) {
                heard.add("token " + token.getAkaToken());
            }

            @Override
            public void onFailed(EapAkaError error) {
                heard.add("error " + error.getErrorMsg());
            }

            @Override
            public void onPreLoadVersion(String version) {
                heard.add("version " + version);
            }

            @Override
            public void onCarrierPermission(boolean permission) {
                heard.add("carrier " + permission);
            }

            @Override
            public void onPreviligedPermission(boolean permission) {
                heard.add("privileged " + permission);
            }
        };
        // a SIM of no supported carrier: the manager keeps the listener and answers at once
        EapAkaTokenManager.LauchEapAkaTokenLogic(app, monitor, EapAkaSIM.SIM_LAB, "262011234567890", "356938035643809");
        assertEquals("[error This is not att device,can not load EapToken!]", heard.toString());
        // Cleared so each test sees only what its own reply causes.
        heard.clear();
    }

    private void reply(Intent intent) {
        // The receiver listens for this fixed action, and the extras decide which callbacks run.
        app.sendBroadcast(intent.setAction("com.att.csoiam.mobilekey.ATS_TOKEN_EAP_AKA_TOKEN"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tokenReachesTheListener() {
        reply(new Intent().putExtra("aka_token", "tok-123"));
        assertEquals("[token tok-123]", heard.toString());
    }

    @Test
    public void errorReachesTheListener() {
        reply(new Intent().putExtra("error_msg", "aka_error_start:no SIM"));
        // onFailed gets the sent text with a space in front of it.
        assertEquals("[error  aka_error_start:no SIM]", heard.toString());
    }

    @Test
    public void privilegeReportReachesTheMonitor() {
        reply(new Intent().putExtra("MKhasCarrierPrivileges", "true")
                .putExtra("MKhasPrivilegedPermission", "false")
                .putExtra("preloadVersion", "1.0(1)"));
        // Three report callbacks plus one failure, because this reply has neither error_msg nor
        // aka_token. The failure is expected last, at index 3, while the other three are checked
        // with contains, so their order is left open.
        assertEquals(4, heard.size());
        assertEquals(true, heard.contains("carrier true"));
        assertEquals(true, heard.contains("privileged false"));
        assertEquals(true, heard.contains("version 1.0(1)"));
        assertEquals("error Invalid EapAka Token response in EapAkaTokenBroadcastReceiver!Neither error_msg nor aka_token in Bundle!",
                heard.get(3));
    }

    @Test
    public void emptyReplyIsAFailure() {
        reply(new Intent());
        // With no extras at all, the failure text has no "Neither error_msg nor aka_token" part,
        // unlike the privilege case.
        assertEquals("[error Invalid EapAka Token response in EapAkaTokenBroadcastReceiver!]", heard.toString());
    }
}
