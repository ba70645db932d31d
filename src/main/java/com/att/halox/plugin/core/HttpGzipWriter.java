package com.att.halox.plugin.core;

import org.apache.http.client.methods.HttpPost;

import java.io.OutputStream;

/**
 * Writes a request body gzipped, to a stream or into a post; a failure goes to the response.
 */
interface HttpGzipWriter {
    void writeByGzipFormat(OutputStream out, String data, NetWorkResponse response, HttpPost post);
}
