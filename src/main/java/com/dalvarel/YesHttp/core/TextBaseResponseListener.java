package com.dalvarel.YesHttp.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the body of an answer as UTF-8 text and hands it to responseMe; a body that can not be
 * read is handed on as null.
 */
public abstract class TextBaseResponseListener implements Response.Listener {

    @Override
    public void onResponse(InputStream response, long contentLength, Request request) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = response.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            responseMe(text.toString("UTF-8"));
        } catch (IOException e) {
            responseMe(null);
        }
    }

    public abstract void responseMe(String response);
}
