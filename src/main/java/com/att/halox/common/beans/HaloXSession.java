/*
 * An immutable holder: the constructor sets all five values once, there are no setters, and
 * nothing is checked, so any of them may be null. The getters return the stored values as they
 * are.
 */
package com.att.halox.common.beans;

/**
 * A session shared by another app: its tokens and their lifetime in seconds.
 */
public class HaloXSession {
    private final String access_token;
    private final String refresh_token;
    private final String id_token;
    private final String token_type;
    /**
     * Boxed so it can be absent; unboxing a null value into a long throws NullPointerException.
     */
    private final Long expires_in;

    public HaloXSession(String access_token, String refresh_token, String id_token, String token_type, Long expires_in) {
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.id_token = id_token;
        this.token_type = token_type;
        this.expires_in = expires_in;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getId_token() {
        return id_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public Long getExpires_in() {
        return expires_in;
    }
}
