/*
 * Holds the values for exchanging an authorization code for a token and builds the form body for
 * that exchange once, in the constructor. postData joins grant_type, client_id, client_secret,
 * code, redirect_uri and code_verifier as name=value pairs with "&", with no URL encoding, so a
 * null argument appears as the text "null". alias is stored but not part of postData.
 */
package com.att.halox.common.beans;

/**
 *  the bean used to get accesstoken by AuthorizeCode
 *
 */
public class CertOAuthInfoBean {
    private String clientId;
    private String clientSecret;
    private String redirect_uri;

    private String authZ_code;
    private String grant_type;
    private String alias;
    private String code_verifier;

    /**
     * Built only by the constructor; the other setters change their own field but not this string,
     * so after setClientId or similar the body still holds the old value unless setPostData
     * replaces it.
     */
    private String postData;

    /**
     * alias comes first and grant_type second; swapping arguments here silently swaps them in
     * postData.
     */
    public CertOAuthInfoBean(String alias,String grant_type, String clientId, String clientSecret, String redirect_uri, String authZ_code,String code_verifier) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirect_uri = redirect_uri;
        this.authZ_code = authZ_code;
        this.grant_type = grant_type;
        this.alias = alias;
        this.code_verifier = code_verifier;

        // For grant_type "authorization_code" and clientId "c1" the body starts
        // "grant_type=authorization_code&client_id=c1&client_secret=", followed by the rest in the
        // fixed order shown; an "&" or "=" inside any value splits the body at that point.
        this.postData = "grant_type=" + grant_type +
                "&client_id=" + clientId +
                "&client_secret=" + clientSecret +
                "&code=" + authZ_code +
                "&redirect_uri=" + redirect_uri +
                "&code_verifier=" + code_verifier;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getAuthZ_code() {
        return authZ_code;
    }

    public void setAuthZ_code(String authZ_code) {
        this.authZ_code = authZ_code;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCodeVerifier() {
        return code_verifier;
    }

    public void setCodeVerifier(String code_verifier) {
        this.code_verifier = code_verifier;
    }

    @Override
    public String toString() {
        return "CertOAuthInfoBean{" +
                "clientId=" + clientId +
                ", clientSecret=" + clientSecret +
                ", authZ_code=" + authZ_code +
                ", redirect_uri=" + redirect_uri +
                ", grant_type=" + grant_type  +
                ", alias=" + alias  +
                ", postData=" + postData  +
                ",code_verifier=" + code_verifier +
                '}';
    }
}
