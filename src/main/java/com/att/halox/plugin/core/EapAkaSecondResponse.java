/*
 * Handles the backend's reply to the second EAP-AKA call. It parses the JSON array, reads the
 * aka-token from the first object, caches it with the current time under the device IMSI and
 * delivers it through the shared TheResponse callback. Every outcome, including a JSON parse
 * failure, is reported through that callback. onResponse returns null on every path because no
 * call follows this one.
 */
package com.att.halox.plugin.core;

import com.att.halox.plugin.utils.LogUtil;
import com.dalvarel.itool.SystemUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EapAkaSecondResponse implements NetWorkResponse {
    private EapAkaProcessor.TheResponse mResponse;
    private EapAkaParameter mParameter;


    public EapAkaSecondResponse(EapAkaParameter parameter, EapAkaProcessor.TheResponse response) {
        mResponse = response;
        mParameter = parameter;
    }

    @Override
    public String onResponse(String responseTxt) {
        if (SystemUtil.isTxtEmpty(responseTxt)) {
            mResponse.doResponse(mParameter, "aka_error_start:The response of backend is null in the Second call.");
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray(responseTxt);
            LogUtil.LogMe("the size of it:" + jsonArray.length());
            if (jsonArray.length() <= 0) {
                mResponse.doResponse(mParameter, "aka_error_start:The response json array backend is empty in the Second call.");
                return null;
            }

            String response_code = "";
            String message_id = "";
            String aka_token = "";
            // Only the first element of the array is read.
            JSONObject responseObj = jsonArray.getJSONObject(0);

            if (responseObj.has("response-code")) {
                response_code = responseObj.getString("response-code");
            }

            if (responseObj.has("message-id")) {
                message_id = responseObj.getString("message-id");
            }

            if (responseObj.has("aka-token")) {
                aka_token = responseObj.getString("aka-token");
            }

            LogUtil.LogMe("response_code:" + response_code + ",message_id:" + message_id);
            // The error text carries response_code and message_id, the only clues from the backend
            // when no token comes back.
            if (SystemUtil.isTxtEmpty(aka_token)) {
                mResponse.doResponse(mParameter, "aka_error_start:The aka_token is null,response_code:" + response_code + ",message_id:" + message_id + ",aka_token:" + aka_token);
                return null;
            }
            //cache token
            AkaTokenBean tokenBean = new AkaTokenBean(mParameter.getDevice_imsi(), System.currentTimeMillis(), aka_token);
            // The token is cached before delivery, so a request made while the listener runs can
            // already reuse it.
            AkaCacheHelper.cacheAkaToken(mParameter.getmContext(), tokenBean);

            mResponse.doResponse(mParameter, aka_token);
            return null;
        } catch (JSONException e) {
            mResponse.doResponse(mParameter, "aka_error_start:The exception in the Second call of EapAka,Error is:" + e.getMessage());
            return null;
        }
    }
}
