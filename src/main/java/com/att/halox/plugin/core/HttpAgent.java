/*
 * Wires one EapAkaParameter into the HttpClient-based engine. It builds the first and second
 * requests from the same environment, IMSI and device id and passes both response handlers along.
 */
package com.att.halox.plugin.core;

import android.content.Context;

class HttpAgent {
    public static void loadEapAkaFlow(Context context, EapAkaParameter parameter,
                                      NetWorkResponse firstCallResponse, NetWorkResponse secondCallResponse) {
        MyHttpClientEngine.sendRequest(context, firstCallResponse, secondCallResponse,
                new EapAkaFirstRequest(parameter.getEnv(), parameter.getDevice_imsi(), parameter.getDevice_id()),
                new EapAkaSecondRequest(parameter.getEnv(), parameter.getDevice_imsi(), parameter.getDevice_id()));
    }

}
