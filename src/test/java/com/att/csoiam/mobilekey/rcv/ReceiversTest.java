/*
 * Checks the app's manifest receivers by sending intents as another app would, then reading back
 * what the app sends or starts. A secret-code dial must open MyActivity. The logic action with
 * mylogic BRC_CARRIER_PRIVILEGE_DETECT must answer with exactly one REPLY broadcast. That reply
 * reports carrier privileges, phone-state permission, privileged permission and the app's version,
 * or gives an error_msg when no IMSI is available.
 */
package com.att.csoiam.mobilekey.rcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.att.csoiam.mobilekey.activity.MyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    /**
     * The action of every reply the tests read; send filters out all other broadcasts, including
     * the test's own.
     */
    static final String REPLY = "com.att.csoiam.mobilekey.ATS_TOKEN_EAP_AKA_TOKEN";
    private Application app;
    /**
     * The TelephonyManager shadow is fresh for each test. Tests that set no subscriber id expect
     * the missing-IMSI error.
     */
    private ShadowTelephonyManager sim;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sim = shadowOf(app.getSystemService(TelephonyManager.class));
    }

    /** Sends the broadcast as another app would and returns the replies the app broadcast. */
    private List<Intent> send(Intent intent) {
        app.sendBroadcast(intent);
        // Delivery to receivers is queued on the main looper. Idling it runs the receivers, so
        // their replies exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> replies = new ArrayList<>();
        // getBroadcastIntents lists every intent sent through the app context, in order, including
        // the one sent above.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (REPLY.equals(sent.getAction())) {
                replies.add(sent);
            }
        }
        return replies;
    }

    @Test
    public void secretCodeOpensMainScreen() {
        Intent dialed = new Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://6254"));
        // The manifest must route the dialed code, URI included, to DialBroadcastReceiver. get(0)
        // throws when no receiver matches.
        assertEquals(DialBroadcastReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(dialed, 0).get(0).activityInfo.name);
        // Robolectric matches manifest receivers by action alone, so the code goes without its URI
        send(new Intent("android.provider.Telephony.SECRET_CODE"));
        // getNextStartedActivity returns null when nothing was started, and getComponent then
        // fails the test.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void carrierPrivilegeReport() {
        sim.setSubscriberId("310410123456789");
        sim.setHasCarrierPrivileges(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With an IMSI, carrier privileges and phone-state permission, the reply is expected to go
        // explicitly to the receiver class in the target package.
        List<Intent> replies = send(new Intent("com.att.csoiam.mobilekey.rcv.logic")
                .putExtra("mylogic", "BRC_CARRIER_PRIVILEGE_DETECT")
                .putExtra("targetAppPackageName", "com.example.client"));
        assertEquals(1, replies.size());
        Intent reply = replies.get(0);
        assertEquals("com.example.client", reply.getComponent().getPackageName());
        assertEquals("com.att.halox.common.utils.EapAkaTokenBroadcastReceiver", reply.getComponent().getClassName());
        assertEquals("true", reply.getStringExtra("MKhasCarrierPrivileges"));
        assertEquals("true", reply.getStringExtra("READ_PHONE_STATE"));
        assertEquals("false", reply.getStringExtra("MKhasPrivilegedPermission"));
        assertEquals("1.0(1)", reply.getStringExtra("preloadVersion"));
        // fullMsg is expected to join, by commas, carrier privileges, privileged permission, phone
        // state and version, in that order: true, false, true, then the version.
        assertEquals("true,false,true,1.0(1)", reply.getStringExtra("fullMsg"));
    }

    @Test
    public void carrierPrivilegeReportWithoutPrivilegesOrTarget() {
        sim.setSubscriberId("310410123456789");
        List<Intent> replies = send(new Intent("com.att.csoiam.mobilekey.rcv.logic")
                .putExtra("mylogic", "BRC_CARRIER_PRIVILEGE_DETECT"));
        assertEquals(1, replies.size());
        // With no target package, the reply has no component and goes out by action alone. The
        // flags still come back, as false.
        assertNull(replies.get(0).getComponent());
        assertEquals("false", replies.get(0).getStringExtra("MKhasCarrierPrivileges"));
        assertEquals("false", replies.get(0).getStringExtra("READ_PHONE_STATE"));
    }

    @Test
    public void missingImsiIsReported() {
        List<Intent> replies = send(new Intent("com.att.csoiam.mobilekey.rcv.logic")
                .putExtra("mylogic", "BRC_CARRIER_PRIVILEGE_DETECT")
                .putExtra("targetAppPackageName", "com.example.client"));
        assertEquals(1, replies.size());
        assertEquals("com.example.client", replies.get(0).getComponent().getPackageName());
        // Without an IMSI, the reply is still addressed to the target but carries only the error
        // text and none of the flags.
        assertEquals("device_id is null, or device_sim_IMSI is null,maybe permission missed",
                replies.get(0).getStringExtra("error_msg"));
        assertFalse(replies.get(0).hasExtra("MKhasCarrierPrivileges"));
    }

    @Test
    public void aBroadcastWithoutExtrasIsAnswered() {
        // A logic broadcast with no extras at all is expected to get the missing-IMSI error reply
        // rather than no reply.
        List<Intent> replies = send(new Intent("com.att.csoiam.mobilekey.rcv.logic"));
        assertEquals(1, replies.size());
        assertEquals("device_id is null, or device_sim_IMSI is null,maybe permission missed",
                replies.get(0).getStringExtra("error_msg"));
    }

    @Test
    public void imsiGivenInTheBroadcastIsUsed() {
        // An IMSI passed in the DEVICE_SIM_IMSI extra is expected to take the SIM's place, so no
        // error comes back even though the shadow has none set.
        List<Intent> replies = send(new Intent("com.att.csoiam.mobilekey.rcv.logic")
                .putExtra("mylogic", "BRC_CARRIER_PRIVILEGE_DETECT")
                .putExtra("DEVICE_SIM_IMSI", "310410123456789"));
        assertEquals(1, replies.size());
        assertFalse(replies.get(0).hasExtra("error_msg"));
    }
}
