/*
 * Turns a DELIVERY_SESSIONS_RCVR broadcast back into a HaloXSession and hands it to the static
 * GlobalSessionListener, if one has been set.
 */
package com.att.halox.common.pluginBoss.brv;

import android.content.Context;
import android.content.Intent;

import com.att.halox.common.beans.HaloXSession;
import com.att.halox.common.conf.GlobalSessionListener;

public class ReceiveDeviceSessions implements LogicHandler {
    /**
     * Shared by all instances and set statically; sessions arriving while it is null are
     * discarded.
     */
    private static GlobalSessionListener globalSessionListener;

    @Override
    public void onLogic(Context context, Intent brdIntent, BrcvCommunicationParameter parameter) {
        String access_token = brdIntent.getStringExtra("access_token");
        String token_type = brdIntent.getStringExtra("token_type");
        String id_token = brdIntent.getStringExtra("id_token");
        String refresh_token = brdIntent.getStringExtra("refresh_token");
        String expires_in = brdIntent.getStringExtra("expires_in");
        // expires_in must be a numeric string, as LoadSessionHandler sends it; a null or
        // non-numeric value makes Long.valueOf throw NumberFormatException before any listener is
        // called.
        HaloXSession hsession = new HaloXSession(access_token, refresh_token, id_token, token_type, Long.valueOf(expires_in));
        GlobalSessionListener sessionListener = globalSessionListener;
        if (sessionListener != null) {
            sessionListener.onSessionComes(hsession);
        }
    }

    public static void setGlobalSessionListener(GlobalSessionListener theSessionListener) {
        globalSessionListener = theSessionListener;
    }
}
