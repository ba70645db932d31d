/*
 * Reads an error response body as UTF-8 text line by line and passes the whole text to the
 * subclass's onError. Lines are rejoined with "\n", so "\r\n" endings become "\n" and a non-empty
 * body always ends with "\n". A failed read is logged through java.util.logging, and onError still
 * gets whatever was read before the failure, possibly an empty string. Closing the reader in
 * finally also closes the given stream.
 */
package com.dalvarel.YesHttp.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @TODO 返回error信息,具体实现推到子代，均为String方式
 */
public abstract class BaseErrorResponse implements Response.ErrorListener {

    public void onErrorResponse(InputStream inputStream) {

        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            String line;
            while ((line = r.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(BaseErrorResponse.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(BaseErrorResponse.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException ex) {
                    Logger.getLogger(BaseErrorResponse.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        onError(sb.toString());
    }

    /**
     * 所有子类必须关心这个实现的方法
     *
     * @param b
     */
    public abstract void onError(String b);
}
