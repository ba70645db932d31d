/*
 * Decodes base64 text through the shared helper, which accepts line-wrapped input.
 */
package com.att.halox.common.rsa;

import com.att.csoiam.mobilekey.util.Base64;

class Base64Decoder {

    static byte[] decodeToBytes(String text) {
        return Base64.decode(text);
    }
}
