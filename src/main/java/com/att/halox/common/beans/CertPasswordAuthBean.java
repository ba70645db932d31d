/*
 * Holds the credentials, device details and authorization query values for an ID and password
 * sign-in, and in the constructor turns them into two strings: postUrl, a query string starting
 * with "?", and postData, a JSON object body. Both strings are fixed at construction; the setters
 * change only their own fields, so a later change shows up in neither string unless setPostUrl or
 * setPostData replaces it. The query values go only into postUrl and the user and device values
 * only into postData, while alias goes into neither.
 */
package com.att.halox.common.beans;

import org.json.JSONObject;

/**
 * bean, will used as post data to get AuthorizeCode by ID / PWD
 *
 */
public class CertPasswordAuthBean {
    private String alias;
    private String userID;
    private String password;
    private String deviceIMSI;
    private String deviceOS;
    private String deviceMake;
    private String deviceModel;
    private String deviceType;
    private String deviceIdentifier;
    private String deviceOSVersion;
    private String pushToken;
    private String mkUUID;
    private String mkVersion;
    private String mkSDKVersion;
    private String mkLanguage;
    private String postData;

    private String policyId;
    private String response_type;
    private String client_id;
    private String redirect_uri;
    private String scope;
    private String state;
    private String response_mode;
    private String nonce;
    private String code_challenge;
    private String code_challenge_method;
    /**
     * Starts with "?" and has no host or path, so it only forms a full URL once appended to one.
     */
    private String postUrl;

    /**
     * Every parameter is a String, so swapped arguments still compile; after alias, the next
     * fourteen follow postData's key order and the last ten follow postUrl's parameter order.
     */
    public CertPasswordAuthBean(String alias, String userID, String password, String deviceIMSI,
                                String deviceOS, String deviceMake, String deviceModel, String deviceType,
                                String deviceIdentifier, String deviceOSVersion, String pushToken, String mkUUID,
                                String mkVersion, String mkSDKVersion, String mkLanguage,
                                String policyId, String response_type, String clientId,
                                String redirect_uri, String scope,String state,String response_mode,String nonce,String code_challenge,
                                String code_challenge_method ) {
        this.alias = alias;
        this.userID = userID;
        this.password = password;
        this.deviceIMSI = deviceIMSI;
        this.deviceOS = deviceOS;
        this.deviceMake = deviceMake;
        this.deviceModel = deviceModel;
        this.deviceType = deviceType;
        this.deviceIdentifier = deviceIdentifier;
        this.deviceOSVersion = deviceOSVersion;
        this.pushToken = pushToken;
        this.mkUUID = mkUUID;
        this.mkVersion = mkVersion;
        this.mkSDKVersion = mkSDKVersion;
        this.mkLanguage = mkLanguage;

        this.policyId = policyId;
        this.response_type = response_type;
        this.client_id = clientId;
        this.redirect_uri = redirect_uri;
        this.scope = scope;
        this.state = state;
        this.response_mode = response_mode;
        this.nonce = nonce;
        this.code_challenge = code_challenge;
        this.code_challenge_method = code_challenge_method;

        // Values are appended raw, with no URL encoding and no skipping: a null becomes the text
        // "null", an empty value leaves "name=" in place, and a redirect_uri holding "&" or "?" is
        // not escaped, unlike BaseRequest.BuildUrlByHost. For policyId "p1" and response_type
        // "code" the string begins "?PolicyId=p1&response_type=code&client_id=".
        this.postUrl = "?" +
                "PolicyId=" + policyId +
                "&response_type=" + response_type +
                "&client_id=" + clientId +
                "&redirect_uri=" + redirect_uri +
                "&scope=" + scope +
                "&state=" + state +
                "&response_mode=" + response_mode +
                "&nonce=" + nonce +
                "&code_challenge=" + code_challenge +
                "&code_challenge_method=" + code_challenge_method;

        // Builds a JSON body by concatenation. Every value is quoted and escaped as a JSON string, so
        // null becomes "null" in quotes rather than JSON null.
        this.postData = "{" +
                "\"userID\":" + JSONObject.quote(String.valueOf(userID)) + "," +
                "\"password\":" + JSONObject.quote(String.valueOf(password)) + "," +
                "\"deviceIMSI\":" + JSONObject.quote(String.valueOf(deviceIMSI)) + "," +
                "\"deviceOS\":" + JSONObject.quote(String.valueOf(deviceOS)) + "," +
                "\"deviceMake\":" + JSONObject.quote(String.valueOf(deviceMake)) + "," +
                "\"deviceModel\":" + JSONObject.quote(String.valueOf(deviceModel)) + "," +
                "\"deviceType\":" + JSONObject.quote(String.valueOf(deviceType)) + "," +
                "\"deviceIdentifier\":" + JSONObject.quote(String.valueOf(deviceIdentifier)) + "," +
                "\"deviceOSVersion\":" + JSONObject.quote(String.valueOf(deviceOSVersion)) + "," +
                "\"pushToken\":" + JSONObject.quote(String.valueOf(pushToken)) + "," +
                "\"mkUUID\":" + JSONObject.quote(String.valueOf(mkUUID)) + "," +
                "\"mkVersion\":" + JSONObject.quote(String.valueOf(mkVersion)) + "," +
                "\"mkSDKVersion\":" + JSONObject.quote(String.valueOf(mkSDKVersion)) + "," +
                "\"mkLanguage\":" + JSONObject.quote(String.valueOf(mkLanguage)) +
                "}";
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceIMSI() {
        return deviceIMSI;
    }

    public void setDeviceIMSI(String deviceIMSI) {
        this.deviceIMSI = deviceIMSI;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public String getDeviceOSVersion() {
        return deviceOSVersion;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getMkUUID() {
        return mkUUID;
    }

    public void setMkUUID(String mkUUID) {
        this.mkUUID = mkUUID;
    }

    public String getMkVersion() {
        return mkVersion;
    }

    public void setMkVersion(String mkVersion) {
        this.mkVersion = mkVersion;
    }

    public String getMkSDKVersion() {
        return mkSDKVersion;
    }

    public void setMkSDKVersion(String mkSDKVersion) {
        this.mkSDKVersion = mkSDKVersion;
    }

    public String getMkLanguage() {
        return mkLanguage;
    }

    public void setMkLanguage(String mkLanguage) {
        this.mkLanguage = mkLanguage;
    }

    /**
     * Returns the string made at construction or the last value given to setPostData, not one
     * rebuilt from the current fields; getPostUrl behaves the same way for postUrl.
     */
    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getResponse_type() {
        return response_type;
    }

    public void setResponse_type(String response_type) {
        this.response_type = response_type;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResponse_mode() {
        return response_mode;
    }

    public void setResponse_mode(String response_mode) {
        this.response_mode = response_mode;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getCodechallenge() {
        return code_challenge;
    }

    public void setCodechallenge(String code_challenge) {
        this.code_challenge = code_challenge;
    }

    public String getCodeChallengeMethod() {
        return code_challenge_method;
    }

    public void setCodeChallengeMethod(String code_challenge_method) {
        this.code_challenge_method = code_challenge_method;
    }

    @Override
    public String toString() {
        // Lists the user and device fields plus code_challenge and code_challenge_method; alias,
        // the other query values, postUrl and postData are not included, and password is printed
        // as stored.
        return "CertPasswordAuthBean{" +
                " userID=" + userID +
                ", password=" + password +
                ", deviceIMSI=" + deviceIMSI +
                ", deviceOS=" + deviceOS +
                ", deviceMake=" + deviceMake +
                ", deviceModel=" + deviceModel +
                ", deviceType=" + deviceType +
                ", deviceIdentifier=" + deviceIdentifier +
                ", deviceOSVersion=" + deviceOSVersion +
                ", pushToken=" + pushToken +
                ", mkUUID=" + mkUUID +
                ", mkVersion=" + mkVersion +
                ", mkSDKVersion=" + mkSDKVersion +
                ", mkLanguage=" + mkLanguage +
                ",code_challenge=" + code_challenge +
                ",code_challenge_method=" + code_challenge_method +
                '}';
    }
}
