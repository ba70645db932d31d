/*
 * Runs the app-side EAP-AKA token exchange end to end against a local EapAkaService, started on
 * port 443 once per class. setUp gives the shadowed telephony manager a subscriber ID, a device ID
 * and a SIM answer. request sends the app's logic broadcast, polls the main looper until a reply
 * with the token action appears, and checks that the reply is addressed to the kit's receiver. The
 * service records the host of each call and each token it issues, and the tests compare against
 * those lists: two calls for a fresh token, none when the token is reused, and the prod host for
 * unknown values. The error replies for a wrong MAC, a stopped service and an unknown subscriber
 * are checked too.
 */
package com.att.halox.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.att.halox.common.beans.EapAkaError;
import com.att.halox.common.beans.EapAkaToken;
import com.att.halox.common.conf.EapAkaSIM;
import com.att.halox.common.core.EapAkaTokenListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.EapAkaService;

/**
 * J5: MyBroadcastReceiver runs the two-call EAP-AKA exchange against the stand-in service and
 * broadcasts the token or the error; and the kit's request reaches it and gets the token back.
 */
@RunWith(ApacheHttpClientRunner.class)
// the JDK's TLS for app and stand-in alike: with Conscrypt first, the JDK's TLS server can't start
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EapAkaTokenDeliveryTest {
    /** The test SIM's answer: RES, CK and IK of its profile in stubs/eapaka-service. */
    static final String SIM_ANSWER = "2wgREhMUFRYXGBAhIiMkJSYnKCkqKywtLi8wEDEyMzQ1Njc4OTo7PD0+P0AIQUJDREVGR0g=";
    /**
     * Static because it serves the whole class. anUnreachableServiceIsReported stops it and puts a
     * new one here.
     */
    private static EapAkaService service;
    private Application app;
    private ShadowTelephonyManager sim;

    @BeforeClass
    public static void startService() throws Exception {
        // Started once for all tests, so its hosts and tokens lists grow across tests; that is why
        // the tests read the sizes before acting.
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
        // The service decides from this ID whether to issue a challenge, and
        // noChallengeForAnUnknownSubscriber swaps in one it does not know.
        sim.setSubscriberId("310410123456789");
        sim.setDeviceId("356938035643809");
        sim.setIccAuthentication(SIM_ANSWER);
    }

    /** Sends the request as the kit does and waits for the app's reply. */
    private Intent request(String logic, String env) {
        // Counted before sending, so replies left from earlier requests are skipped.
        final int before = shadowOf(app).getBroadcastIntents().size();
        app.sendBroadcast(new Intent("com.att.csoiam.mobilekey.rcv.logic")
                .putExtra("mylogic", logic)
                .putExtra("akaenv", env)
                .putExtra("targetAppPackageName", "com.example.client"));
        final Intent[] reply = new Intent[1];
        awaitMain(() -> {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Scans only broadcasts sent after this request, and if several match, the last one
            // wins.
            for (Intent intent : sent.subList(before, sent.size())) {
                if ("com.att.csoiam.mobilekey.ATS_TOKEN_EAP_AKA_TOKEN".equals(intent.getAction())) {
                    reply[0] = intent;
                }
            }
            return reply[0] != null;
        });
        // The reply must be sent explicitly to the kit's receiver class, not just carry the right
        // action.
        assertEquals("com.att.halox.common.utils.EapAkaTokenBroadcastReceiver", reply[0].getComponent().getClassName());
        return reply[0];
    }

    /** Runs the main looper until the condition holds, for 20 seconds at most. */
    private static void awaitMain(BooleanSupplier condition) {
        // The reply comes some time after the broadcast, so one idle is not enough. The loop
        // idles, checks, sleeps 50 ms and repeats, failing with "no reply" once 20 seconds have
        // passed.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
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
        // The host count before the request, so the checks cover only the calls this request
        // makes.
        int calls = service.hosts.size();
        Intent reply = request("BRC_DELIVERY_EAP_AKA_TOKEN", "STAGE");
        assertEquals(service.tokens.get(service.tokens.size() - 1), reply.getStringExtra("aka_token"));
        assertEquals("lab-service.example", service.hosts.get(calls));
        // A fresh token takes exactly two service calls, the first of them to the lab host for the
        // STAGE environment.
        assertEquals(calls + 2, service.hosts.size());

        Intent again = request("BRC_DELIVERY_EAP_AKA_TOKEN", "STAGE");
        assertEquals(reply.getStringExtra("aka_token"), again.getStringExtra("aka_token"));
        // The second request returns the same token and adds no call, so the app reuses the token
        // while it is still valid.
        assertEquals(calls + 2, service.hosts.size());
    }

    @Test
    public void kitRequestGetsTheTokenThroughTheApp() {
        final String[] heard = new String[1];
        // Here the kit starts the exchange through EapAkaTokenManager with the identifiers set in
        // setUp, and the listener must receive the token the service issued last.
        EapAkaTokenManager.LauchEapAkaTokenLogic(app, new EapAkaTokenListener() {
            @Override
            public void onSuccess(EapAkaToken token) {
                heard[0] = token.getAkaToken();
            }

            @Override
            public void onFailed(EapAkaError error) {
                heard[0] = error.getErrorMsg();
            }
        }, EapAkaSIM.SIM_LAB, "310410123456789", "356938035643809");
        awaitMain(() -> heard[0] != null);
        assertEquals(service.tokens.get(service.tokens.size() - 1), heard[0]);
    }

    @Test
    public void unknownLogicAndEnvGetATokenFromProd() {
        int calls = service.hosts.size();
        // Neither value is known to the app, yet a token comes back, and the first call went to
        // the prod host.
        Intent reply = request("BRC_UNKNOWN", "NOWHERE");
        assertEquals(service.tokens.get(service.tokens.size() - 1), reply.getStringExtra("aka_token"));
        assertEquals("prod-service.example", service.hosts.get(calls));
    }

    @Test
    public void wrongMacIsRefused() {
        // the SIM answers with another CK, so AT_MAC does not match the subscriber's keys
        sim.setIccAuthentication("2wgREhMUFRYXGBAAIiMkJSYnKCkqKywtLi8wEDEyMzQ1Njc4OTo7PD0+P0AIQUJDREVGR0g=");
        Intent reply = request("BRC_DELIVERY_EAP_AKA_TOKEN", "STAGE");
        // Only the text before ",message_id" is compared, and response code 4003 is what the
        // service returns for this case.
        assertEquals("aka_error_start:The aka_token is null,response_code:4003", reply.getStringExtra("error_msg").split(",message_id")[0]);
    }

    @Test
    public void anUnreachableServiceIsReported() throws Exception {
        // Stops the shared service, and the finally block starts a new one so the tests that
        // follow still have it.
        service.stop();
        try {
            Intent reply = request("BRC_DELIVERY_EAP_AKA_TOKEN", "STAGE");
            // Only the error prefix is fixed here, and the reply must carry no token.
            assertTrue(reply.getStringExtra("error_msg"), reply.getStringExtra("error_msg").startsWith("aka_error_start:"));
            assertFalse(reply.hasExtra("aka_token"));
        } finally {
            service = EapAkaService.start(443);
        }
    }

    @Test
    public void noChallengeForAnUnknownSubscriber() {
        sim.setSubscriberId("310410999999999");
        Intent reply = request("BRC_DELIVERY_EAP_AKA_TOKEN", "STAGE");
        // Without a challenge from the first call, the exchange stops there with this exact
        // message.
        assertEquals("aka_error_start:The aka_challenge is null in the first call.", reply.getStringExtra("error_msg"));
    }
}
