package com.att.csoiam.mobilekey.util;

/**
 * Base64 for the EAP-AKA byte buffers: decode accepts wrapped input, encode writes one line.
 */
public class Base64 {

    public static byte[] decode(String value) {
        return android.util.Base64.decode(value, android.util.Base64.DEFAULT);
    }

    public static byte[] encode(byte[] value) {
        return android.util.Base64.encode(value, android.util.Base64.NO_WRAP);
    }
}
