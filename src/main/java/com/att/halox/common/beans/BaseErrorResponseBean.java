/*
 * Base for error responses holding a status, a code, a message and a JSONArray of variables.
 * Fields come either straight from the four-argument constructor or from a JSON object whose
 * status sits at top level and whose code, message and variables sit inside a nested requestError
 * object.
 */
package com.att.halox.common.beans;

import com.att.halox.common.base.HaloXCommonCore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseErrorResponseBean {

    private String status, code, message;
    private JSONArray variables;

    public BaseErrorResponseBean(String status, String code, String message, JSONArray variables) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.variables = variables;
    }

    public BaseErrorResponseBean(JSONObject jsonObject) {
        // Only a null object throws; an empty one simply leaves every field null.
        if (jsonObject == null) {
            throw new IllegalArgumentException("JSONObject is null in BaseErrorResponseBean...");
        }
        HaloXCommonCore.yeslog.d("ChangePasswordFirstNet error:" + jsonObject.toString());
        try {
            // Each key is read only when present, so a missing key keeps its field null instead of
            // raising JSONException.
            if (jsonObject.has("status")) {
                status = jsonObject.getString("status");
            }
            HaloXCommonCore.logProvider.d(getClass().getSimpleName(), "status:" + status);


            // For example, {"status":"s","requestError":{"code":"c"}} yields status s, code c, and
            // null message and variables.
            if (jsonObject.has("requestError")) {
                JSONObject requestJO = jsonObject.getJSONObject("requestError");

                if (requestJO.has("code")) {
                    code = requestJO.getString("code");
                }
                if (requestJO.has("message")) {
                    message = requestJO.getString("message");
                }
                HaloXCommonCore.logProvider.d(getClass().getSimpleName(), "code:" + code + ",message:" + message);


                if (requestJO.has("variables")) {
                    variables = requestJO.getJSONArray("variables");
                }
                HaloXCommonCore.logProvider.d(getClass().getSimpleName(), "variables jSONArray:" + variables);
            }


        } catch (JSONException e) {
            // A JSONException stops parsing where it occurs; fields read before it keep their
            // values, the rest stay null, and the constructor still returns normally.
            HaloXCommonCore.logProvider.e(getClass().getSimpleName(), "JSONException:" + e.getMessage());
        }


    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONArray getVariables() {
        return variables;
    }

    public void setVariables(JSONArray variables) {
        this.variables = variables;
    }

    @Override
    public String toString() {
        return "BaseErrorResponseBean{" +
                "status=" + status +
                ", code=" + code +
                ", message=" + message +
                ", variables=" + variables +
                '}';
    }
}
