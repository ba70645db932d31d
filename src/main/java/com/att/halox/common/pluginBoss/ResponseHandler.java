package com.att.halox.common.pluginBoss;

import android.content.Context;

import com.att.halox.common.beans.AuthsvcResponse;

/**
 * Does its part with each response of the authentication service.
 */
interface ResponseHandler {
    void processResponse(Context context, AuthsvcResponse authsvcResponse);
}
