/*
 * Tests the EAP service through its AIDL binder, as a bound client would see it. The SIM's
 * subscriber id, device id and authentication answer are set on Robolectric's TelephonyManager
 * shadow.
 */
package com.att.csoiam.mobilekey.EapService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.att.csoiam.mobilekey.lib.EapService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MyEapServiceTest {
    private Application app;
    private ShadowTelephonyManager sim;
    private EapService eap;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Values set on this shadow are what the service's TelephonyManager returns during the
        // test.
        sim = shadowOf(app.getSystemService(TelephonyManager.class));
        sim.setSubscriberId("310410123456789");
        sim.setDeviceId("356938035643809");
        MyEapService service = Robolectric.buildService(MyEapService.class).create().get();
        // asInterface wraps the binder from onBind in the same EapService calls a client makes.
        // Before runs ahead of each test, so each test starts with no permission granted.
        eap = EapService.Stub.asInterface(service.onBind(new Intent()));
    }

    @Test
    public void imsiAndDeviceIdWithPhoneStatePermission() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The expected reply is the IMSI and the device id joined by a comma.
        assertEquals("310410123456789,356938035643809", eap.loadImsi());
    }

    @Test
    public void imsiWithPrivilegedPermission() throws Exception {
        // This permission alone is expected to give the same reply as READ_PHONE_STATE.
        shadowOf(app).grantPermissions("android.permission.READ_PRIVILEGED_PHONE_STATE");
        assertEquals("310410123456789,356938035643809", eap.loadImsi());
    }

    @Test
    public void noImsiWithoutPermission() throws Exception {
        // With neither permission, the test expects fixed markers in place of both values, with a
        // suffix naming the cause.
        assertEquals("invalid_imsi,invalid_deviceidNO_PERMISSION", eap.loadImsi());
    }

    @Test
    public void challengeGetsTheSimAnswer() throws Exception {
        // The shadow's ICC authentication answer is expected back unchanged for a challenge, and
        // null for an empty one.
        sim.setIccAuthentication("2wgREhMUFRYXGBAh");
        assertEquals("2wgREhMUFRYXGBAh", eap.loadChallengeResponse("EAAAAAAAAAAAAAAAAAAAAAAA"));
        assertNull(eap.loadChallengeResponse(""));
    }
}
