package com.dalvarel.itool;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * The tool library's helpers. The text helpers that stand in other helper classes are handed on
 * to them.
 */
public class SystemUtil {

    public static boolean isTxtEmpty(String txt) {
        return com.att.csoiam.mobilekey.util.SystemUtil.isTxtEmpty(txt);
    }

    public static String getMD5(byte[] source) {
        return com.dalvarel.YesHttp.comm.SystemUtil.getMD5(source);
    }

    public static boolean isNumberString(String str) {
        return com.dalvarel.YesHttp.comm.SystemUtil.isNumberString(str);
    }

    /**
     * Decodes base64url text, as in a JSON web token's segments, to UTF-8 text.
     */
    public static String decodeFromBase64(String str) throws UnsupportedEncodingException {
        return new String(Base64.decode(str, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");
    }

    /**
     * Writes the text to the file, making its folder first; returns false when it can not.
     */
    public static boolean WriteIntoFile(String path, String content) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(content).getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
