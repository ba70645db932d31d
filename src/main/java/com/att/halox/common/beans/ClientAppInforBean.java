/*
 * Holds a client's settings for the authorization-code flow with a code challenge: client id and
 * secret, redirect_uri, state, challenge and verifier values, and arrays of response types and
 * scopes. The two ByString methods turn those arrays into "+"-joined strings; everything else is a
 * plain accessor over fields the constructor sets. Nothing is checked at construction, so a null
 * array is only reported when its ByString method runs.
 */
package com.att.halox.common.beans;

import com.att.halox.common.conf.ResponseType;
import com.att.halox.common.conf.ScopeItem;

public class ClientAppInforBean {

    private String clientId_AuthorizeCode;
    private String clientSecret_AuthorizeCode;

    private String redirect_uri;
    private String state;
    private String code_challenge;
    private String code_challenge_method;

    private String code_verifier;

    private ResponseType[] response_type;
    private ScopeItem [] scopes;

    /**
     * Stores every argument as given; the arrays are kept by reference, so changes to their
     * elements show in the ByString results.
     */
    public ClientAppInforBean(String clientId_AuthorizeCode, String clientSecret_AuthorizeCode,
                              String redirect_uri, String state,
                              String code_challenge, String code_challenge_method,
                              ResponseType[] response_type, ScopeItem[] scopes,
                              String code_verifier) {
        this.clientId_AuthorizeCode = clientId_AuthorizeCode;
        this.clientSecret_AuthorizeCode = clientSecret_AuthorizeCode;
        this.redirect_uri = redirect_uri;
        this.state = state;
        this.code_challenge = code_challenge;
        this.code_challenge_method = code_challenge_method;
        this.response_type = response_type;
        this.scopes = scopes;
        this.code_verifier = code_verifier;
    }

    public String getCode_verifier() {
        return code_verifier;
    }

    public void setCode_verifier(String code_verifier) {
        this.code_verifier = code_verifier;
    }

    public String getClientId_AuthorizeCode() {
        return clientId_AuthorizeCode;
    }

    public void setClientId_AuthorizeCode(String clientId_AuthorizeCode) {
        this.clientId_AuthorizeCode = clientId_AuthorizeCode;
    }

    public String getClientSecret_AuthorizeCode() {
        return clientSecret_AuthorizeCode;
    }

    public void setClientSecret_AuthorizeCode(String clientSecret_AuthorizeCode) {
        this.clientSecret_AuthorizeCode = clientSecret_AuthorizeCode;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCode_challenge() {
        return code_challenge;
    }

    public void setCode_challenge(String code_challenge) {
        this.code_challenge = code_challenge;
    }

    public String getCode_challenge_method() {
        return code_challenge_method;
    }

    public void setCode_challenge_method(String code_challenge_method) {
        this.code_challenge_method = code_challenge_method;
    }


    public ResponseType[] getResponse_type() {
        return response_type;
    }

    /**
     * Skips null entries and joins the rest with "+"; for entries with values "a", null and "b"
     * the builder holds "a+b+" and deleteCharAt drops the last "+", giving "a+b". A null array
     * throws IllegalArgumentException, and an empty array or one with only null entries leaves the
     * builder empty, so deleteCharAt(-1) throws StringIndexOutOfBoundsException.
     */
    public String getResponse_typeByString(){
        if (this.response_type == null){
            throw new IllegalArgumentException("response_type is null...");
        }
        StringBuilder responseStr =new StringBuilder();
        for (ResponseType type:response_type){
            if (type != null ){
                responseStr.append(type.getValue());
                responseStr.append("+");
            }
        }
        responseStr.deleteCharAt(responseStr.length() - 1);
        return responseStr.toString();
    }

    public void setResponse_type(ResponseType[] response_type) {
        this.response_type = response_type;
    }

    public ScopeItem[] getScopes() {
        return scopes;
    }

    /**
     * Uses the same join as getResponse_typeByString, here applied to scopes, with the same
     * outcomes for a null array, an empty array and all-null entries.
     */
    public String getScopesByString(){
        if (this.scopes == null){
            throw new IllegalArgumentException("scopes is null...");
        }
        StringBuilder scopeStr = new StringBuilder();
        for (ScopeItem scope : scopes){
            if(scope != null){
                scopeStr.append(scope.getValue());
                scopeStr.append("+");
            }
        }
        scopeStr.deleteCharAt(scopeStr.length()-1);
        return scopeStr.toString();
    }

    public void setScopes(ScopeItem[] scopes) {
        this.scopes = scopes;
    }

    /**
     * response_type and scopes print as a type name and hash code; clientSecret_AuthorizeCode and
     * code_verifier are printed as stored.
     */
    @Override
    public String toString() {
        return "ClientAppInforBean{" +
                "clientId_AuthorizeCode=" + clientId_AuthorizeCode +
                ", clientSecret_AuthorizeCode=" + clientSecret_AuthorizeCode +
                ", code_verifier=" + code_verifier +
                ", redirect_uri=" + redirect_uri +
                ", state=" + state +
                ", code_challenge=" + code_challenge +
                ", code_challenge_method=" + code_challenge_method +
                ", response_type=" + response_type +
                ", scopes=" + scopes +
                '}';
    }
}
