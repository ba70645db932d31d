package com.att.halox.plugin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowTelephonyManager;

import standin.EapAkaService;

/**
 * J5: MyBroadcastReceiver runs the two-call EAP-AKA exchange against the stand-in service and
 * broadcasts the token or the error.
 */
@RunWith(ApacheHttpClientRunner.class)
// the JDK's TLS for app and stand-in alike: with Conscrypt first, the JDK's TLS server can't start
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EapAkaTokenDeliveryTest {
    /** The test SIM's answer: RES, CK and IK of its profile in stubs/eapaka-service. */
    static final String SIM_ANSWER = "2wgREhMUFRYXGBAhIiMkJSYnKCkqKywtLi8wEDEyMzQ1Njc4OTo7PD0+P0AIQUJDREVGR0g=";
    private static EapAkaService service;
    private Application app;
    private ShadowTelephonyManager sim;

    @BeforeClass
    public static void startService() throws Exception {
        service = EapAkaService.start(443);
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sim = shadowOf(app.getSystemService(TelephonyManager.class));
        sim.setSubscriberId("310410123456789");
        sim.setDeviceId("356938035643809");
        sim.setIccAuthentication(SIM_ANSWER);
    }

    /** Sends the request as the kit does and waits for the app's reply. */
    private Intent request(String logic, String env) {
        int before = shadowOf(app).getBroadcastIntents().size();
        app.sendBroadcast(new Intent("com.att.csoiam.mobilekey.rcv.logic")
                .putExtra("mylogic", logic)
                .putExtra("akaenv", env)
                .putExtra("targetAppPackageName", "com.example.client"));
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : shadowOf(app).getBroadcastIntents().subList(before, shadowOf(app).getBroadcastIntents().size())) {
                if ("com.att.csoiam.mobilekey.ATS_TOKEN_EAP_AKA_TOKEN".equals(sent.getAction())) {
                    assertEquals("com.att.halox.common.utils.EapAkaTokenBroadcastReceiver", sent.getComponent().getClassName());
                    return sent;
                }
            }
            assertTrue("no reply", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void tokenIsDeliveredAndReusedWithinItsTime() {
        int calls = service.hosts.size();
        Intent reply = request("BRC_DELIVERY_EAP_AKA_TOKEN", "STAGE");
        assertEquals(service.tokens.get(service.tokens.size() - 1), reply.getStringExtra("aka_token"));
        assertEquals("lab-service.example", service.hosts.get(calls));
        assertEquals(calls + 2, service.hosts.size());

        Intent again = request("BRC_DELIVERY_EAP_AKA_TOKEN", "STAGE");
        assertEquals(reply.getStringExtra("aka_token"), again.getStringExtra("aka_token"));
        assertEquals(calls + 2, service.hosts.size());
    }

    @Test
    public void unknownLogicAndEnvGetATokenFromProd() {
        int calls = service.hosts.size();
        Intent reply = request("BRC_UNKNOWN", "NOWHERE");
        assertEquals(service.tokens.get(service.tokens.size() - 1), reply.getStringExtra("aka_token"));
        assertEquals("prod-service.example", service.hosts.get(calls));
    }

    @Test
    public void wrongMacIsRefused() {
        // the SIM answers with another CK, so AT_MAC does not match the subscriber's keys
        sim.setIccAuthentication("2wgREhMUFRYXGBAAIiMkJSYnKCkqKywtLi8wEDEyMzQ1Njc4OTo7PD0+P0AIQUJDREVGR0g=");
        Intent reply = request("BRC_DELIVERY_EAP_AKA_TOKEN", "STAGE");
        assertEquals("aka_error_start:The aka_token is null,response_code:4003", reply.getStringExtra("error_msg").split(",message_id")[0]);
    }

    @Test
    public void noChallengeForAnUnknownSubscriber() {
        sim.setSubscriberId("310410999999999");
        Intent reply = request("BRC_DELIVERY_EAP_AKA_TOKEN", "STAGE");
        assertEquals("aka_error_start:The aka_challenge is null in the first call.", reply.getStringExtra("error_msg"));
    }
}
