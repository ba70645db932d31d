/*
 * Hands each broadcast to a single shared handler.
 */
package com.att.halox.common.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.att.halox.common.pluginBoss.brv.HaloXBradcastHandler;

/**
 * Receives the session-sharing broadcasts and hands them to HaloXBradcastHandler.
 */
public class HaloXCommonDefaultBrdRcv extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every intent, whatever its action, goes to the handler; this receiver does no filtering
        // of its own and takes the handler anew on each broadcast.
        HaloXBradcastHandler.getHaloXBradcastHandlerInstance().onHandle(context, intent);
    }
}
