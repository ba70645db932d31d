/*
 * Tests the key service's EAP-AKA call through its AIDL binder under Robolectric. setUp keeps the
 * shadowed telephony manager so each test can fix what the SIM answers, then builds and creates
 * the service and wraps its onBind result as IMyMobileKey. The tests check that a full SIM answer
 * becomes the expected EAP response and never shows up in the log. They also check that bad
 * arguments or a short SIM answer give null instead of a response.
 */
package com.att.csoiam.mobilekey.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.att.csoiam.mobilekey.IMyMobileKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MobileKeyServiceTest {
    /** The SIM's answer: DB, RES 11..18, CK 21..30, IK 31..40, Kc 41..48, each after its length. */
    static final String SIM_ANSWER = "2wgREhMUFRYXGBAhIiMkJSYnKCkqKywtLi8wEDEyMzQ1Njc4OTo7PD0+P0AIQUJDREVGR0g=";
    /**
     * Passed as the first argument of every call; the null-identity case below shows the call
     * refuses to answer without one.
     */
    static final String IDENTITY = "0310410123456789@nai.epc.mnc410.mcc310.3gppnetwork.org";
    private ShadowTelephonyManager sim;
    private IMyMobileKey key;

    @Before
    public void setUp() {
        // The shadow is taken before the service exists, and each test calls setIccAuthentication
        // before getIccAuthN, so the service reads the canned answer whenever it asks the SIM.
        sim = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        MobileKeyService service = Robolectric.buildService(MobileKeyService.class).create().get();
        // create() runs the service's onCreate before onBind, and asInterface wraps the returned
        // local binder so the calls go through the same stub a client would use.
        key = IMyMobileKey.Stub.asInterface(service.onBind(new Intent()));
    }

    @Test
    public void simAnswerBecomesEapAkaResponse() throws Exception {
        sim.setIccAuthentication(SIM_ANSWER);
        // EAP-Response/AKA-Challenge: AT_RES with the SIM's RES, then AT_MAC of RFC 4187
        assertEquals("AgIAKBcBAAADAwBAERITFBUWFxgLBQAA+s7W7xUDzuPInYcAOojOxA==",
                key.getIccAuthN(IDENTITY, "EAAAAAAAAAAAAAAAAAAAAAAAEAAAAAAAAAAAAAAAAAAAAAA=",
                        TelephonyManager.AUTHTYPE_EAP_AKA, TelephonyManager.APPTYPE_USIM));
        // neither the response nor the SIM's RES in it reaches the log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Every log message is checked for the response's start, the RES written as hex and
            // the "value[" pattern, so any log line that dumps those bytes fails with its own text
            // as the message.
            assertFalse(item.msg, item.msg.contains("AgIAKBcBAAADAwBA") || item.msg.contains("1112131415161718")
                    || item.msg.contains("value["));
        }
    }

    @Test
    public void invalidInputGivesNoResponse() throws Exception {
        sim.setIccAuthentication(SIM_ANSWER);
        // Each call changes one argument from the valid case: auth type 0, app type -1, an empty
        // challenge, a null identity. Each must return null, not throw.
        assertNull(key.getIccAuthN(IDENTITY, "challenge", 0, TelephonyManager.APPTYPE_USIM));
        assertNull(key.getIccAuthN(IDENTITY, "challenge", TelephonyManager.AUTHTYPE_EAP_AKA, -1));
        assertNull(key.getIccAuthN(IDENTITY, "", TelephonyManager.AUTHTYPE_EAP_AKA, TelephonyManager.APPTYPE_USIM));
        assertNull(key.getIccAuthN(null, "challenge", TelephonyManager.AUTHTYPE_EAP_AKA, TelephonyManager.APPTYPE_USIM));
    }

    @Test
    public void shortSimAnswerGivesNoResponse() throws Exception {
        // A shorter answer that shares SIM_ANSWER's start; the service must return null instead of
        // building a response from the bytes it has.
        sim.setIccAuthentication("2wgREhMUFRYXGBAhIiMkJSYnKCkqKywtLi8wEDEyMzQ1Njc4OTo7PD0+P0A=");
        assertNull(key.getIccAuthN(IDENTITY, "challenge", TelephonyManager.AUTHTYPE_EAP_AKA, TelephonyManager.APPTYPE_USIM));
    }
}
