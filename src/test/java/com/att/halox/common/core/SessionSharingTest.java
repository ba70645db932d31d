/*
 * Sends broadcasts to the app's default receiver under Robolectric and checks session sharing in
 * both directions. A loadSessions request that names a requester package makes the receiver read
 * the sessions saved through DaoBoss and broadcast one explicit intent per session to that
 * package's receiver. A receiveSessions delivery is turned into a HaloXSession and passed to the
 * global session listener, which setUp points at the sessions list. send measures the app's
 * broadcast history before and after the request, so only the receiver's answers are counted.
 */
package com.att.halox.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.att.halox.common.beans.AuthsvcResponse;
import com.att.halox.common.beans.HaloXSession;
import com.att.halox.common.pluginBoss.brv.ReceiveDeviceSessions;
import com.dorrira.MyDroidLib.orm.dao.DaoBoss;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J12: the session-sharing receiver loads the stored sessions for a requester, and hands the
 * sessions it is sent to the GlobalSessionListener.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionSharingTest {
    /**
     * Every intent sent through send gets this action, and its "LOGIC_ACTION" extra then picks
     * what the receiver does.
     */
    private static final String ACTION = "com.att.halox.common.DefaultBroadCastReceiver";
    private Application app;
    private final List<HaloXSession> sessions = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The listener is static, so tearDown resets it; otherwise later tests would keep adding
        // to a stale list.
        ReceiveDeviceSessions.setGlobalSessionListener(sessions::add);
    }

    @After
    public void tearDown() {
        ReceiveDeviceSessions.setGlobalSessionListener(null);
    }

    /** Sends the broadcast and returns the session deliveries the app broadcast in answer. */
    private List<Intent> send(Intent intent) {
        // The history already holds earlier broadcasts, so counting first lets the result leave
        // them out.
        int before = shadowOf(app).getBroadcastIntents().size();
        app.sendBroadcast(intent.setAction(ACTION));
        // Runs the main looper so the receiver handles the broadcast, and sends its answers,
        // before the history is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> all = shadowOf(app).getBroadcastIntents();
        // before + 1 skips the request itself, which the history also records. For example, with 3
        // earlier broadcasts the request is at index 3 and the answers start at index 4. An empty
        // list means the receiver answered nothing.
        return new ArrayList<>(all.subList(before + 1, all.size()));
    }

    private static Intent loadSessions() {
        return new Intent().putExtra("LOGIC_ACTION", "com.att.halox.common.consumer.loadSessions")
                .putExtra("REQUESTER_PKGNAME", "com.example.client");
    }

    @Test
    public void storedSessionsGoToTheRequester() {
        // Two sessions are saved in this order, and the answers are expected in the same order,
        // the first carrying at1 and the second at2.
        DaoBoss.getSqliteSession(app).save(new AuthsvcResponse("c1", "id1", "s1", "at1", "Bearer", 3600, "rt1"));
        DaoBoss.getSqliteSession(app).save(new AuthsvcResponse("c2", "id2", "s2", "at2", "Bearer", 60, "rt2"));
        List<Intent> sent = send(loadSessions());
        assertEquals(2, sent.size());
        Intent first = sent.get(0);
        assertEquals("com.example.client", first.getComponent().getPackageName());
        assertEquals("com.att.halox.common.core.HaloXCommonDefaultBrdRcv", first.getComponent().getClassName());
        assertEquals("com.att.halox.common.consumer.receiveSessions", first.getStringExtra("LOGIC_ACTION"));
        assertEquals("at1", first.getStringExtra("access_token"));
        assertEquals("rt1", first.getStringExtra("refresh_token"));
        assertEquals("id1", first.getStringExtra("id_token"));
        assertEquals("s1", first.getStringExtra("state"));
        assertEquals("Bearer", first.getStringExtra("token_type"));
        // The int 3600 travels as the string "3600".
        assertEquals("3600", first.getStringExtra("expires_in"));
        // Each answer names the app it came from in data_from.
        assertEquals("com.att.csoiam.mobilekey", first.getStringExtra("data_from"));
        assertEquals("at2", sent.get(1).getStringExtra("access_token"));
    }

    @Test
    public void noStoredSessionsSendNothing() {
        assertEquals(0, send(loadSessions()).size());
    }

    @Test
    public void deliveredSessionGoesToTheListener() {
        send(new Intent().putExtra("LOGIC_ACTION", "com.att.halox.common.consumer.receiveSessions")
                .putExtra("access_token", "at").putExtra("refresh_token", "rt").putExtra("id_token", "it")
                .putExtra("token_type", "Bearer").putExtra("expires_in", "3600"));
        assertEquals(1, sessions.size());
        HaloXSession session = sessions.get(0);
        assertEquals("at", session.getAccess_token());
        assertEquals("rt", session.getRefresh_token());
        assertEquals("it", session.getId_token());
        assertEquals("Bearer", session.getToken_type());
        // On the way in, the string "3600" becomes a Long.
        assertEquals(Long.valueOf(3600), session.getExpires_in());
    }

    @Test
    public void unknownOrMissingLogicActionIsIgnored() {
        DaoBoss.getSqliteSession(app).save(new AuthsvcResponse("c1", "id1", "s1", "at1", "Bearer", 3600, "rt1"));
        // First no LOGIC_ACTION at all, then an unknown one. Even with a session stored, neither
        // may answer the requester or reach the listener.
        assertEquals(0, send(new Intent().putExtra("REQUESTER_PKGNAME", "com.example.client")).size());
        assertEquals(0, send(new Intent().putExtra("LOGIC_ACTION", "nope")).size());
        assertEquals(0, sessions.size());
    }
}
