/*
 * Parses an incoming broadcast Intent into a BrcvCommunicationParameter for subclasses that route
 * it. The LOGIC_ACTION extra picks the BrvAction, while MY_CREDENTIAL and REQUESTER_PKGNAME are
 * carried along.
 */
package com.att.halox.common.pluginBoss.brv;

import android.content.Context;
import android.content.Intent;

import com.att.halox.common.utils.LogUtils;

public abstract class BaseAgent {
    public BrcvCommunicationParameter HandleMe(Context context, Intent brdIntent) {
        String theRcvAction = brdIntent.getAction();
        String logic_action = brdIntent.getStringExtra("LOGIC_ACTION");
        String my_credential = brdIntent.getStringExtra("MY_CREDENTIAL");
        String requesterPackageName = brdIntent.getStringExtra("REQUESTER_PKGNAME");

        LogUtils.d(this.getClass().getSimpleName(), "the action in HaloXBroadCastReceiver:" + theRcvAction + ",logic_action:" + logic_action + ",my_credential:" + my_credential);
        // Only the action is required: a null, empty or unrecognised LOGIC_ACTION yields null,
        // while an unmatched credential just leaves actionCredential null.
        BrvAction theAction = BrvAction.fromValue(logic_action);
        BrvActionCredential actionCredential = BrvActionCredential.fromValue(my_credential);

        if(theAction == null) {
            LogUtils.d(this.getClass().getSimpleName(), "invalide logic_action in BaseAgent...");
            return null;
        }

        return new BrcvCommunicationParameter(theAction, actionCredential, requesterPackageName);
    }
}
