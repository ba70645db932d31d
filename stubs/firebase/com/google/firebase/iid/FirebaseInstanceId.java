package com.google.firebase.iid;

import java.security.SecureRandom;

/**
 * STAND-IN for Firebase's FirebaseInstanceId, whose getToken() no served version holds. It
 * makes this app instance's token itself, at random, once per process; there is no Firebase
 * server behind it.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            token = sb.toString();
        }
        return token;
    }
}
