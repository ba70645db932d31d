/*
 * Turns the extras of an incoming broadcast into calls on the listener that EapAkaTokenManager
 * stored for the latest token request. An aka_token extra goes to onSuccess and an error_msg extra
 * goes to onFailed. The permission and version extras go to the EapAkaMonitor callbacks, but only
 * when the stored listener is an EapAkaMonitor. The listener is fetched again from the static
 * getter for each key, so whichever request last set it receives the result.
 */
package com.att.halox.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.att.halox.common.beans.EapAkaError;
import com.att.halox.common.beans.EapAkaToken;
import com.att.halox.common.core.EapAkaMonitor;

import java.util.Set;

public class EapAkaTokenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing bundle and an empty bundle are handled the same way: one onFailed call, if a
        // listener is set, and nothing else.
        Set<String> keys = bundle == null ? null : bundle.keySet();
        if (keys == null || keys.isEmpty()) {
            LogUtils.d("MyBroadcastReceiver", "keySet is null in MyBroadcastReceiver! ");
            if (EapAkaTokenManager.getAkaTokenListener() != null) {
                EapAkaTokenManager.getAkaTokenListener().onFailed(new EapAkaError("Invalid EapAka Token response in EapAkaTokenBroadcastReceiver!"));
            }
            return;
        }

        LogUtils.d(EapAkaTokenBroadcastReceiver.class.getSimpleName(), "===================================================================");
        boolean validResult = false;
        for (String key : keys) {
            Object obj = bundle.get(key);
            // the token itself is not written to the log
            LogUtils.d(EapAkaTokenBroadcastReceiver.class.getSimpleName(), key + " : " + ("aka_token".equals(key) ? "***" : obj));
            // With no listener, every key is only logged and validResult stays false; the check
            // after the loop also finds no listener, so no one is notified.
            if (EapAkaTokenManager.getAkaTokenListener() == null) {
                LogUtils.d(EapAkaTokenBroadcastReceiver.class.getSimpleName(), "EapAkaTokenManager.getAkaTokenListener() is null...");
                continue;
            } else if ("aka_token".equals(key)) {
                // String concatenation turns a null value into the text "null" instead of failing.
                EapAkaTokenManager.getAkaTokenListener().onSuccess(new EapAkaToken(obj + ""));
                // If a bundle carries both aka_token and error_msg, both onSuccess and onFailed
                // fire, in the order the key set yields them.
                validResult = true;
                // the other keys still reach a monitor
                continue;
            } else if ("error_msg".equals(key)) {
                EapAkaTokenManager.getAkaTokenListener().onFailed(new EapAkaError(" " + obj));
                validResult = true;
                continue;
            } else {
                if (EapAkaTokenManager.getAkaTokenListener() instanceof EapAkaMonitor) {
                    LogUtils.d(EapAkaTokenBroadcastReceiver.class.getSimpleName(), "EapAkaTokenManager.getAkaTokenListener() is EapAkaMonitor........");
                    EapAkaMonitor monitor = (EapAkaMonitor) EapAkaTokenManager.getAkaTokenListener();
                    if ("MKhasPrivilegedPermission".equals(key)) {
                        // Only a String equal to "true" counts; a Boolean extra or any other value
                        // gives false.
                        monitor.onPreviligedPermission("true".equals(obj));
                    } else if ("MKhasCarrierPrivileges".equals(key)) {
                        monitor.onCarrierPermission("true".equals(obj));
                    } else if ("preloadVersion".equals(key)) {
                        monitor.onPreLoadVersion(obj + "");
                    }
                } else {
                    LogUtils.d(EapAkaTokenBroadcastReceiver.class.getSimpleName(), "EapAkaTokenManager.getAkaTokenListener() is not EapAkaMonitor........");
                }
            }
        }
        // Only aka_token or error_msg set this flag, so a bundle holding just monitor keys such as
        // preloadVersion still ends in onFailed after those monitor calls.
        if (!validResult) {
            //neither a token nor an error was delivered in the bundle
            if (EapAkaTokenManager.getAkaTokenListener() != null) {
                EapAkaTokenManager.getAkaTokenListener().onFailed(new EapAkaError("Invalid EapAka Token response in EapAkaTokenBroadcastReceiver!Neither error_msg nor aka_token in Bundle!"));
            }
        }

        LogUtils.d(EapAkaTokenBroadcastReceiver.class.getSimpleName(), "===================================================================");
    }
}
