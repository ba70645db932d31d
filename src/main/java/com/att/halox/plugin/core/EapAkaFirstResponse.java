/*
 * Handles the backend's reply to the first EAP-AKA call. It parses the JSON array, takes the
 * aka-challenge from its first object and repacks the decoded challenge into a length-prefixed
 * form. It then asks the SIM to answer that challenge through
 * TelephonyManager.getIccAuthentication. The answer, wrapped by EakAkaUtil into a SES response,
 * goes back to the HTTP engine as the input of the second call. Each failure is instead reported
 * through the shared TheResponse callback as an aka_error_start message, and null is returned so
 * the engine stops.
 */
package com.att.halox.plugin.core;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.att.csoiam.mobilekey.util.Base64;
import com.att.halox.plugin.utils.LogUtil;
import com.dalvarel.itool.SystemUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EapAkaFirstResponse implements NetWorkResponse {
    /**
     * Static, so one lock is shared by every instance and only one getIccAuthN call at a time
     * reaches the SIM.
     */
    private static byte[] thread_lock = new byte[0];
    private Context mContext;
    private final TelephonyManager mTelephonyManager;
    private EapAkaParameter mParameter;
    private EapAkaProcessor.TheResponse mResponse;


    public EapAkaFirstResponse(Context context, EapAkaParameter parameter, EapAkaProcessor.TheResponse response) {
        mResponse = response;
        mParameter = parameter;
        mContext = context;
        // Fetched once per handler; getIccAuthN uses it for the SIM authentication call.
        mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

    }

    @Override
    public String onResponse(String responseTxt) {
        if (SystemUtil.isTxtEmpty(responseTxt)) {
            mResponse.doResponse(mParameter, "aka_error_start:The response of backend is null in the first call.");
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray(responseTxt);
            LogUtil.LogMe("the size of it:" + jsonArray.length());
            if (jsonArray.length() <= 0) {
                mResponse.doResponse(mParameter, "aka_error_start:The response json array from backend is empty in the first call.");
                return null;
            }
            String response_code = "";
            String message_id = "";
            String aka_challenge = "";
            // Only the first element is read; any further elements of the array are ignored.
            JSONObject responseObj = jsonArray.getJSONObject(0);

            // A missing key keeps the empty-string default, so a reply without aka-challenge ends
            // at the empty check below rather than throwing.
            if (responseObj.has("response-code")) {
                response_code = responseObj.getString("response-code");
            }

            if (responseObj.has("message-id")) {
                message_id = responseObj.getString("message-id");
            }

            if (responseObj.has("aka-challenge")) {
                aka_challenge = responseObj.getString("aka-challenge");
            }

            LogUtil.LogMe("response_code:" + response_code + ",message_id:" + message_id + ",aka_challenge:" + aka_challenge);
            if (SystemUtil.isTxtEmpty(aka_challenge)) {
                mResponse.doResponse(mParameter, "aka_error_start:The aka_challenge is null in the first call.");
                return null;
            }

            // A challenge that is too short or fails to decode comes back null and is reported as
            // an error here.
            String correctChallenge = buildAkaChallenge(aka_challenge);
            if (SystemUtil.isTxtEmpty(correctChallenge)) {
                mResponse.doResponse(mParameter, "aka_error_start:The aka_correctChallenge is null in the first call.");
                return null;
            }


            // The identity built from the IMSI is not sent to the SIM; getIccAuthN only passes it
            // on to build the SES response.
            String eapIdentity = EakAkaUtil.buildImsiEap(mParameter.getDevice_imsi());
            String response_authentication = getIccAuthN(eapIdentity, correctChallenge, TelephonyManager.AUTHTYPE_EAP_AKA, TelephonyManager.APPTYPE_USIM);
            if (SystemUtil.isTxtEmpty(response_authentication)) {
                mResponse.doResponse(mParameter, "aka_error_start:The response_authentication is null in the first call.");
                return null;
            }

            LogUtil.LogMe("the final ses response_authentication value is built.");
            return response_authentication;

        } catch (JSONException e) {
            mResponse.doResponse(mParameter, "aka_error_start:The exception in the first call of EapAka,Error is:" + e.getMessage());
            return null;
        }
    }

    /**
     * Needs at least 48 decoded bytes and copies two 16-byte runs into a 34-byte buffer, each run
     * preceded by a length byte of 16, then Base64-encodes the buffer. For a 48-byte input, output
     * byte 0 is 16, bytes 1..16 are input bytes 12..27, byte 17 is 16 and bytes 18..33 are input
     * bytes 32..47. Input bytes 0..11, 28..31 and any past 47 are dropped.
     */
    private String buildAkaChallenge(String challengeBase64) {

        // "".equals(null) is false, so a null argument falls through to the null test and also
        // returns null.
        if ("".equals(challengeBase64) || challengeBase64 == null) {
            return null;
        }

        byte[] challengeBytes = Base64.decode(challengeBase64);

        // reject challenges shorter than 48 bytes
        if (challengeBytes == null || challengeBytes.length < 48) {
            return null;
        }
        LogUtil.LogMe("the length of decoded is:" + challengeBytes.length);

        // two 16-byte fields, each prefixed by its length
        byte storeBytes[] = new byte[34];
        storeBytes[0] = 16;

        int pointOne = 1;
        for (int index = 12; index < 28; index++) {
            storeBytes[pointOne] = challengeBytes[index];
            ++pointOne;
        }

        storeBytes[17] = 16;
        int pointTwo = 18;
        for (int index = 32; index < 48; index++) {
            storeBytes[pointTwo] = challengeBytes[index];
            pointTwo++;
        }

        printme(storeBytes);

        String decodeResult = new String(Base64.encode(storeBytes));
        LogUtil.LogMe("the decoded value is:" + decodeResult);
        return decodeResult;
    }

    private void printme(byte[] b) {
        if (b == null || b.length == 0) {
            return;
        }

        for (byte btmp : b) {
        }
    }

    /**
     * Runs TelephonyManager getIccAuthentication and builds the SES response from its result.
     *
     * @param eapImsi  EAP identity built from the IMSI
     * @param data     the aka challenge
     * @param authType auth type
     * @param appType  app type
     * @return the SES response, or null
     */
    private String getIccAuthN(String eapImsi, String data, int authType, int appType) {
        // Holds the class-wide lock for the whole method, so concurrent flows queue here instead
        // of querying the SIM at the same time.
        synchronized (thread_lock) {
            LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN..." + "authType is:" + authType + ",appType is:" + appType + ",data:" + data);
            String response_authentication = null;
            String final_response = null;
            // getIccAuthentication with an auth type exists only from API level 24 (N), so older
            // devices and missing inputs return null before any SIM access.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || "".equals(data) || data == null || "".equals(eapImsi) || eapImsi == null) {
                LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN..." + "Build.VERSION.SDK_INT  is:" + Build.VERSION.SDK_INT + ",it is less than 24 or data is null.give up...");
                return null;
            }

            // The TelephonyManager AUTHTYPE and APPTYPE constants passed in by onResponse are
            // positive, so this rejects only other callers' invalid values.
            if (authType <= 0 || appType <= 0) {
                LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN..invalid appType and authType");
                return null;
            }

            LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN. Build.VERSION.SDK_INT  is:" + Build.VERSION.SDK_INT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LogUtil.LogMe("going to run getIccAuthentication with aka-challenge:" + data);

                // getIccAuthentication takes and returns Base64 text and returns null when the SIM
                // cannot answer.
                response_authentication = mTelephonyManager.getIccAuthentication(appType, authType, data);
                LogUtil.LogMe("getIccAuthentication running is done,let`s build final SES response .......");


                // final_response stays null unless this branch runs, so the caller sees null for
                // every failure.
                final_response = EakAkaUtil.getSESResponse(response_authentication, eapImsi);
            }

            LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN,final SES response is " + (final_response == null ? "null" : "built"));
            return final_response;
        }
    }
}
