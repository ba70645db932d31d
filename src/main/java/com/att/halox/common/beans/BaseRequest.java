/*
 * Holds the parameters of an authorization request together with device and client-kit details,
 * and turns the request parameters into a URL with BuildUrlByHost. The constructor fills every
 * field except PolicyId, which stays null until setPolicyId is called. The setters can change any
 * field afterwards, and BuildUrlByHost reads the fields at call time, so the URL reflects the last
 * values set. Only PolicyId, response_types, client_id, redirect_uri, scopes, state, response_mode
 * and nonce reach the URL. DeviceAuthsvcRequestBean extends this class and only reorders the
 * constructor arguments.
 */
package com.att.halox.common.beans;

import android.net.Uri;

import com.att.halox.common.conf.CCLanguage;
import com.att.halox.common.conf.ResponseType;
import com.att.halox.common.conf.ScopeItem;
import com.att.halox.common.utils.LogUtils;
import com.dalvarel.itool.SystemUtil;

public class BaseRequest {
    /**
     * Not assigned by the constructor, so it is null unless setPolicyId is called; while it is one
     * that SystemUtil.isTxtEmpty reports as empty, BuildUrlByHost leaves PolicyId out of the
     * query.
     */
    private String  PolicyId;
    private ResponseType[] response_types;
    private String client_id;
    private String redirect_uri;
    private ScopeItem [] scopes;
    private String state;
    /**
     * The initializer runs before the constructor body, which then assigns this field from its
     * argument, so after construction it always holds that argument; a null or empty argument
     * makes BuildUrlByHost omit response_mode.
     */
    private String response_mode = "fragment";
    private String nonce;

    /**
     * The token, device and mk fields are set by the constructor and setters and read back by
     * getters and toString; BuildUrlByHost does not use any of them.
     */
    private String eapToken;
    private String mspToken;
    private String deviceMake;
    private String deviceModel;
    private String deviceType;
    private String deviceIdentifier;
    private String deviceOS;
    private String deviceOSVersion;
    private String pushToken;
    private String mkUUID;
    private String mkVersion;
    private String mkSDKVersion;
    private CCLanguage mkLanguage;

    /**
     * Assigns each argument to its field as given, with no checks; the arrays are kept by
     * reference, so changing their elements later changes what BuildUrlByHost joins.
     */
    public BaseRequest(ResponseType[] response_types,
                       String client_id, String redirect_uri,
                       ScopeItem[] scopes, String state, String response_mode,
                       String nonce, String eapToken, String mspToken,
                       String deviceMake, String deviceModel,
                       String deviceType, String deviceIdentifier,
                       String deviceOS, String deviceOSVersion,
                       String pushToken, String mkUUID,
                       String mkVersion, String mkSDKVersion,
                       CCLanguage mkLanguage) {
        this.response_types = response_types;
        this.client_id = client_id;
        this.redirect_uri = redirect_uri;
        this.scopes = scopes;
        this.state = state;
        this.nonce = nonce;
        this.response_mode = response_mode;
        this.eapToken = eapToken;
        this.mspToken = mspToken;
        this.deviceMake = deviceMake;
        this.deviceModel = deviceModel;
        this.deviceType = deviceType;
        this.deviceIdentifier = deviceIdentifier;
        this.deviceOS = deviceOS;
        this.deviceOSVersion = deviceOSVersion;
        this.pushToken = pushToken;
        this.mkUUID = mkUUID;
        this.mkVersion = mkVersion;
        this.mkSDKVersion = mkSDKVersion;
        this.mkLanguage = mkLanguage;
    }

    /**
     * Builds host plus a query string in fixed order: PolicyId, response_type, client_id,
     * redirect_uri, scope, state, response_mode, nonce. Only redirect_uri is URL-encoded; the other
     * values are appended as they are, so a value holding '&', '=' or '+' changes how the query
     * splits.
     */
    public String BuildUrlByHost(String host){
        if(host == null || !host.startsWith("http")){
            throw new IllegalArgumentException("invalid host url ....");
        }
        StringBuilder targetURL_RT_temp = new StringBuilder();
        // Joins the response type values with "+"; for values "code" and "id_token" the loop
        // yields "code+id_token+" and deleteCharAt removes the trailing "+", giving
        // "code+id_token". The length check keeps deleteCharAt from running on an empty builder,
        // and every element must be non-null because getValue is called on each one.
        if(response_types != null && response_types.length > 0){
            for(ResponseType responseType: response_types){
                targetURL_RT_temp.append(responseType.getValue());
                targetURL_RT_temp.append("+");
            }
            targetURL_RT_temp.deleteCharAt(targetURL_RT_temp.length() - 1);
        }
        StringBuilder targetURL_SCOPE_temp = new StringBuilder();
        if(scopes != null && scopes.length > 0){
            // Scopes are joined the same way as response_type.
            for(ScopeItem scope : scopes){
                targetURL_SCOPE_temp.append(scope.getValue());
                targetURL_SCOPE_temp.append("+");
            }
            targetURL_SCOPE_temp.deleteCharAt(targetURL_SCOPE_temp.length() - 1);
        }
        StringBuilder pageParam_temp = new StringBuilder();
        // PolicyId, when present, is the first parameter and has no "&" before it; each later
        // parameter prepends its own "&".
        if(!SystemUtil.isTxtEmpty(PolicyId)){
            pageParam_temp.append("PolicyId=");
            pageParam_temp.append(PolicyId);
        }
        // An empty join result, which comes from a null or empty array, leaves response_type out
        // of the query.
        if(targetURL_RT_temp.length() > 0){
            pageParam_temp.append("&");
            pageParam_temp.append("response_type=");
            pageParam_temp.append(targetURL_RT_temp.toString());
        }

        if(!SystemUtil.isTxtEmpty(client_id)){
            pageParam_temp.append("&");
            pageParam_temp.append("client_id=");
            pageParam_temp.append(client_id);
        }

        if(!SystemUtil.isTxtEmpty(redirect_uri)){
            pageParam_temp.append("&");
            pageParam_temp.append("redirect_uri=");
            pageParam_temp.append(Uri.encode(redirect_uri));
        }

        // Uses the joined scope text from above; with scopes "openid" and "email" this appends
        // "scope=openid+email", and the "+" is not encoded, so a form-decoding reader sees a space
        // between the items.
        if(targetURL_SCOPE_temp.length() > 0){
            pageParam_temp.append("&");
            pageParam_temp.append("scope=");
            pageParam_temp.append(targetURL_SCOPE_temp.toString());
        }

        // state, response_mode and nonce are appended as given, without Uri.encode, unlike
        // redirect_uri.
        if(!SystemUtil.isTxtEmpty(state)){
            pageParam_temp.append("&");
            pageParam_temp.append("state=");
            pageParam_temp.append(state);
        }

        if(!SystemUtil.isTxtEmpty(response_mode)){
            pageParam_temp.append("&");
            pageParam_temp.append("response_mode=");
            pageParam_temp.append(response_mode);
        }

        if (!SystemUtil.isTxtEmpty(nonce)) {
            pageParam_temp.append("&");
            pageParam_temp.append("nonce=");
            pageParam_temp.append(nonce);
        }

        String targetURL = "";
        if (host.contains("?")) {
            targetURL = host + "&" + pageParam_temp;
        } else {
            targetURL = host + "?" + pageParam_temp;
        }
        // getClass() gives the runtime class, so an instance of DeviceAuthsvcRequestBean logs
        // under that subclass's simple name.
        LogUtils.d(this.getClass().getSimpleName(), "the targetEndpoint is:" + targetURL);
        return targetURL;
    }

    public String getPolicyId() {
        return PolicyId;
    }

    public void setPolicyId(String policyId) {
        PolicyId = policyId;
    }

    /**
     * getResponse_type and getResponse_types read the same field, as setResponse_type and
     * setResponse_types write it; either pair can be used.
     */
    public ResponseType[] getResponse_type() {
        return response_types;
    }

    public void setResponse_type(ResponseType[] response_type) {
        this.response_types = response_type;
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

    /**
     * getScope and setScope work on the same scopes field as getScopes and setScopes.
     */
    public ScopeItem[] getScope() {
        return scopes;
    }

    public void setScope(ScopeItem[] scope) {
        this.scopes = scope;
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

    public ResponseType[] getResponse_types() {
        return response_types;
    }

    public void setResponse_types(ResponseType[] response_types) {
        this.response_types = response_types;
    }

    public ScopeItem[] getScopes() {
        return scopes;
    }

    public void setScopes(ScopeItem[] scopes) {
        this.scopes = scopes;
    }

    public String getEapToken() {
        return eapToken;
    }

    public void setEapToken(String eapToken) {
        this.eapToken = eapToken;
    }

    public String getMspToken() {
        return mspToken;
    }

    public void setMspToken(String mspToken) {
        this.mspToken = mspToken;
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

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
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

    public CCLanguage getMkLanguage() {
        return mkLanguage;
    }

    public void setMkLanguage(CCLanguage mkLanguage) {
        this.mkLanguage = mkLanguage;
    }

    @Override
    public String toString() {
        // The arrays are concatenated with their default Object.toString, so response_types and
        // scopes appear as a type name and hash code rather than their elements.
        return "BaseRequest{" +
                "PolicyId=" + PolicyId +
                ", response_types=" + response_types +
                ", client_id=" + client_id +
                ", redirect_uri=" + redirect_uri +
                ", scopes=" + scopes +
                ", state=" + state +
                ", response_mode=" + response_mode +
                ", nonce=" + nonce +
                ", eapToken=" + eapToken +
                ", mspToken=" + mspToken +
                ", deviceMake=" + deviceMake +
                ", deviceModel=" + deviceModel +
                ", deviceType=" + deviceType +
                ", deviceIdentifier=" + deviceIdentifier +
                ", deviceOS=" + deviceOS +
                ", deviceOSVersion=" + deviceOSVersion +
                ", pushToken=" + pushToken +
                ", mkUUID=" + mkUUID +
                ", mkVersion=" + mkVersion +
                ", mkSDKVersion=" + mkSDKVersion +
                ", mkLanguage=" + mkLanguage +
                '}';
    }
}
