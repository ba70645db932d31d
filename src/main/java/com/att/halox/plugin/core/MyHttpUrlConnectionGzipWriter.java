/*
 * Gzips the body straight into the caller's output stream; the post argument is not used.
 */
package com.att.halox.plugin.core;

import org.apache.http.client.methods.HttpPost;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

class MyHttpUrlConnectionGzipWriter implements HttpGzipWriter {

    @Override
    public void writeByGzipFormat(OutputStream out, String data, NetWorkResponse response, HttpPost post) {
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(data.getBytes("UTF-8"));
            // finish writes the gzip trailer without closing the underlying stream, so the caller
            // still owns and must close it.
            gzip.finish();
            gzip.flush();
        } catch (IOException e) {
            response.onResponse("aka_error_start:gzip of the request failed:" + e.getMessage());
        }
    }
}
