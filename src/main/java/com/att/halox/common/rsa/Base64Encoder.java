/*
 * Encodes bytes as a single unwrapped base64 line, turned into a String with the platform's
 * default charset.
 */
package com.att.halox.common.rsa;

import com.att.csoiam.mobilekey.util.Base64;

class Base64Encoder {

    static String encode(byte[] bytes) {
        return new String(Base64.encode(bytes));
    }
}
