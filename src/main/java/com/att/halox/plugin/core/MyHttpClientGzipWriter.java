/*
 * Gzips the whole body in memory and attaches it to the post as a byte-array entity; the output
 * stream argument is not used.
 */
package com.att.halox.plugin.core;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

class MyHttpClientGzipWriter implements HttpGzipWriter {

    @Override
    public void writeByGzipFormat(OutputStream out, String data, NetWorkResponse response, HttpPost post) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the gzip stream at the end of try-with-resources writes the gzip trailer before
        // the bytes are read.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(data.getBytes("UTF-8"));
        } catch (IOException e) {
            response.onResponse("aka_error_start:gzip of the request failed:" + e.getMessage());
            // On failure the post gets no new entity; the error text goes to the response with the
            // aka_error_start prefix, and its return value is ignored.
            return;
        }
        post.setEntity(new ByteArrayEntity(bytes.toByteArray()));
    }
}
