package com.att.csoiam.mobilekey.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The EAP-AKA key derivation of RFC 4187: MK = SHA1(identity|IK|CK), K_aut from the FIPS 186-2
 * PRF, and the AT_MAC (HMAC-SHA1-128) of the EAP-Response/AKA-Challenge.
 */
public class JNIAgent {

    /**
     * @param identity     the EAP identity
     * @param ckHex        CK as "0x" and hex digits
     * @param ikHex        IK as "0x" and hex digits
     * @param eapPacketHex the EAP packet, its AT_MAC value zeroed, as "0x" and hex digits
     * @return the 16 bytes of AT_MAC, or no bytes when SHA-1 is not available
     */
    public static byte[] getAkaChallengeRsp(String identity, String ckHex, String ikHex, String eapPacketHex) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(identity.getBytes(StandardCharsets.UTF_8));
            sha1.update(hexToBytes(ikHex));
            sha1.update(hexToBytes(ckHex));
            byte[] keys = prf(sha1.digest());
            Mac mac = Mac.getInstance("HmacSHA1");
            // the PRF output starts with K_encr (16 bytes), then K_aut (16 bytes)
            mac.init(new SecretKeySpec(keys, 16, 16, "HmacSHA1"));
            return Arrays.copyOf(mac.doFinal(hexToBytes(eapPacketHex)), 16);
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }

    private static byte[] hexToBytes(String hex) {
        return com.dalvarel.YesHttp.comm.SystemUtil.hexStringToByteArray(hex.startsWith("0x") ? hex.substring(2) : hex);
    }

    /**
     * One round (j = 0) of the FIPS 186-2 change notice 1 PRF with XSEED = 0: w0|w1, 40 bytes.
     */
    private static byte[] prf(byte[] xkey) {
        byte[] out = new byte[40];
        byte[] key = xkey.clone();
        for (int i = 0; i < 2; i++) {
            byte[] w = g(key);
            System.arraycopy(w, 0, out, 20 * i, 20);
            // XKEY = (1 + XKEY + w) mod 2^160
            int carry = 1;
            for (int k = 19; k >= 0; k--) {
                int sum = (key[k] & 0xff) + (w[k] & 0xff) + carry;
                key[k] = (byte) sum;
                carry = sum >> 8;
            }
        }
        return out;
    }

    /**
     * The G function: the SHA-1 compression of the 160-bit value padded with zeros to one block,
     * without SHA-1's message padding.
     */
    private static byte[] g(byte[] xval) {
        int[] w = new int[80];
        for (int t = 0; t < 5; t++) {
            w[t] = ((xval[4 * t] & 0xff) << 24) | ((xval[4 * t + 1] & 0xff) << 16)
                    | ((xval[4 * t + 2] & 0xff) << 8) | (xval[4 * t + 3] & 0xff);
        }
        for (int t = 16; t < 80; t++) {
            w[t] = Integer.rotateLeft(w[t - 3] ^ w[t - 8] ^ w[t - 14] ^ w[t - 16], 1);
        }
        int[] h = {0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476, 0xC3D2E1F0};
        int a = h[0], b = h[1], c = h[2], d = h[3], e = h[4];
        for (int t = 0; t < 80; t++) {
            int f;
            int k;
            if (t < 20) {
                f = (b & c) | (~b & d);
                k = 0x5A827999;
            } else if (t < 40) {
                f = b ^ c ^ d;
                k = 0x6ED9EBA1;
            } else if (t < 60) {
                f = (b & c) | (b & d) | (c & d);
                k = 0x8F1BBCDC;
            } else {
                f = b ^ c ^ d;
                k = 0xCA62C1D6;
            }
            int temp = Integer.rotateLeft(a, 5) + f + e + k + w[t];
            e = d;
            d = c;
            c = Integer.rotateLeft(b, 30);
            b = a;
            a = temp;
        }
        int[] sums = {h[0] + a, h[1] + b, h[2] + c, h[3] + d, h[4] + e};
        byte[] out = new byte[20];
        for (int t = 0; t < 5; t++) {
            out[4 * t] = (byte) (sums[t] >>> 24);
            out[4 * t + 1] = (byte) (sums[t] >>> 16);
            out[4 * t + 2] = (byte) (sums[t] >>> 8);
            out[4 * t + 3] = (byte) sums[t];
        }
        return out;
    }
}
