/*
 * Makes a numeric one-time code from a shared key and the clock. generateOTP hashes the current
 * time in milliseconds, as 8 big-endian bytes, with hmac_sha1. hashToInt then reads four bytes at
 * an offset taken from the last hash byte, and the value is cut to the requested number of digits.
 * A missing key is replaced by generateSecret output, and nothing is kept between calls.
 */
package com.att.halox.common.utils;

import com.att.halox.common.beans.TotpBean;
import com.dalvarel.itool.SystemUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TOTPHelper {


    private static byte[] mergeByteArray(byte[] a1, byte[] a2) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (a1 != null) {
                out.write(a1);
            }
            if (a2 != null) {
                out.write(a2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * Reads a big-endian int from the four bytes at start, and a short tail raises
     * IllegalStateException. Offsets up to 15 always fit in the 20- or 32-byte HMAC output.
     */
    private static int hashToInt(byte[] bytes, int start) {
        DataInput input = new DataInputStream(
                new ByteArrayInputStream(bytes, start, bytes.length - start));
        int val;
        try {
            val = input.readInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return val;

    }

    /**
     * HmacSHA256 is tried first, and HMAC-SHA-1 only if that lookup fails. An empty key array
     * makes SecretKeySpec throw IllegalArgumentException.
     */
    private static byte[] hmac_sha1(byte[] keyBytes, byte[] text) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac hmac;
        try {
            hmac = Mac.getInstance("HmacSHA256");
        } catch (NoSuchAlgorithmException ex) {
            hmac = Mac.getInstance("HMAC-SHA-1");
        }
        SecretKeySpec macKey =
                new SecretKeySpec(keyBytes, "RAW");
        hmac.init(macKey);
        return hmac.doFinal(text);
    }

    private static int calcChecksum(long num, int digits) {
        int[] doubleDigits = {0, 2, 4, 6, 8, 1, 3, 5, 7, 9};
        boolean doubleDigit = true;
        int total = 0;
        while (0 < digits--) {
            int digit = (int) (num % 10);
            num /= 10;
            if (doubleDigit) {
                digit = doubleDigits[digit];
            }
            total += digit;
            doubleDigit = !doubleDigit;
        }
        int result = total % 10;
        if (result > 0) {
            result = 10 - result;
        }
        return result;
    }

    public static String generateOTP(TotpBean totpPojo) throws NoSuchAlgorithmException, InvalidKeyException {
        int[] DIGITS_POWER
                = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};
        String key = totpPojo.getKey();
        String otp = null;
        long currentTime;
        currentTime = System.currentTimeMillis();
        int digit = totpPojo.getDigits();
        // The random key serves this call only; it is not written back to the bean.
        if (key == null || key.isEmpty()) {
            key = generateSecret();
            LogUtils.e("String Generated randomly is : ", key);
        }
        byte[] byteData = ByteBuffer.allocate(8).putLong(currentTime).array();

        byte[] msg = byteData;
        byte[] k = SystemUtil.decodeFromBase64(key).getBytes();
        byte[] hash = hmac_sha1(k, msg);
        // The low four bits give an offset from 0 to 15; a last byte of 0x5A makes hashToInt read
        // bytes 10 to 13.
        int offset = hash[hash.length - 1] & 0xf; // having the last byte as our offset

        int truncatedHash = hashToInt(hash, offset) & 0x7FFFFFFF;
        // digit must lie in 0 to 8 for the table lookup. With 6, a masked value of 1234567890
        // becomes 567890, and a shorter result such as 4321 is padded below to 004321.
        otp = Integer.toString((truncatedHash) % DIGITS_POWER[digit]);
        while (otp.length() < digit) {
            otp = "0" + otp;
        }

        return otp;
    }

    /**
     * Reads 15 random bytes as UTF-8 and keeps only the ASCII letters and digits, so the text is 0
     * to 15 characters long before it goes through SystemUtil.encodeToBase64.
     */
    private static String generateSecret() {
        Random r = new SecureRandom();
        byte[] byteData = new byte[15];
        r.nextBytes(byteData);
        char c;
        StringBuffer TextStrBuf = new StringBuffer();
        String TextString = new String(byteData, Charset.forName("UTF-8"));
        for (int i = 0; i < TextString.length(); i++) {
            c = TextString.charAt(i);
            if ((c >= 0x61 && c <= 0x7a) // is this an ASCII (a-z)
                    || (c >= 0x41 && c <= 0x5A)   // is this an ASCII (A-Z)
                    || (c >= 0x30 && c <= 0x39)) // Is this ASCII (0-9)
                TextStrBuf.append(c);
        }
        String RawString = TextStrBuf.toString();
        byte[] encode = SystemUtil.encodeToBase64(RawString);
        return new String(encode);
    }
}
