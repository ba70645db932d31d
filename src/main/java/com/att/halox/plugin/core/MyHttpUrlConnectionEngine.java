/*
 * Runs the same two POST calls as the HttpClient engine but over HttpsURLConnection, taking no
 * Context. Each call gets its own connection from openPost. Request bodies are written gzipped
 * straight into each connection's output stream, and replies are unzipped only when
 * Content-Encoding contains gzip. The string firstCallResponse returns for the first reply is the
 * input of the second request, whose reply goes to secondCallResponse. Non-200 codes and
 * IOException end the flow with an aka_error_start message passed to firstCallResponse.
 */
package com.att.halox.plugin.core;

import com.att.halox.plugin.utils.LogUtil;
import com.dalvarel.itool.SystemUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

class MyHttpUrlConnectionEngine {
    private static HttpGzipWriter gzipWriter = new MyHttpUrlConnectionGzipWriter();

    /**
     * Sends the two calls of the eapAka flow.
     */
    public static void sendRequest(NetWorkResponse firstCallResponse, NetWorkResponse secondCallResponse,
                                   EapAkaRequest firstCallRequest, EapAkaRequest secondCallRequest) {

        // Both calls use this URL and the first request's headers; the second request only
        // supplies its body.
        String urlValue = firstCallRequest.loadUrl().getValue();
        LogUtil.LogMe("the  url in first request is:" + urlValue);
        InputStream inputStream = null;
        try {
            // Parsed inside the try, so a malformed URL string is caught below as
            // MalformedURLException.
            URL url = new URL(urlValue);
            Map<String, String> headerMap = new HashMap<String, String>();
            firstCallRequest.applyHeader(headerMap);

            HttpsURLConnection connection = openPost(url, headerMap);
            LogUtil.LogMe("build the first call...");

            // gzip the first call request
            gzipWriter.writeByGzipFormat(connection.getOutputStream(), firstCallRequest.buildRequestData(null), firstCallResponse, null);

            // Reading the response code completes the request written above, so the body must be
            // fully written before this point.
            int responseCode = connection.getResponseCode();
            LogUtil.LogMe("the responseCode for first call is: " + responseCode);
            if (responseCode != HttpURLConnection.HTTP_OK) {
                firstCallResponse.onResponse("aka_error_start:Invalid responseCode in firstRequest,responseCode is:" + responseCode);
                return;
            }

            String contentEncoding = connection.getContentEncoding();
            LogUtil.LogMe("in first call ,the response encoding:" + contentEncoding);

            // A substring test, so any Content-Encoding value containing gzip selects the
            // unzipping stream; otherwise the body is read as sent.
            if (null != contentEncoding && contentEncoding.contains("gzip")) {
                LogUtil.LogMe("applying gzip in first call response!");
                inputStream = new GZIPInputStream(connection.getInputStream());
            } else {
                inputStream = connection.getInputStream();
            }

            String firstCallResponseTxt = EakAkaUtil.streamReader(inputStream, firstCallResponse);

            if (SystemUtil.isTxtEmpty(firstCallResponseTxt)) {
                LogUtil.LogMe("firstResponseTxt is null ,give up!");
                return;
            }

            LogUtil.LogMe("firstResponseTxt is :" + firstCallResponseTxt);

            // the first response turns the challenge into the authentication for the second call
            String response_authentication = firstCallResponse.onResponse(firstCallResponseTxt);

            // An empty result means firstCallResponse has already reported the failure, so no
            // second call is made.
            if (SystemUtil.isTxtEmpty(response_authentication)) {
                LogUtil.LogMe("response_authentication is null ,give up!");
                return;
            }

            //call the second, on a connection of its own: the first one has been read
            LogUtil.LogMe("build the second call...");
            connection = openPost(url, headerMap);

            // gzip the second call request
            gzipWriter.writeByGzipFormat(connection.getOutputStream(), secondCallRequest.buildRequestData(response_authentication), secondCallResponse, null);

            int secondCallResponseCode = connection.getResponseCode();
            LogUtil.LogMe("the responseCode for second call is: " + secondCallResponseCode);
            if (secondCallResponseCode != HttpURLConnection.HTTP_OK) {
                firstCallResponse.onResponse("aka_error_start:Invalid responseCode in secondRequest,responseCode is:" + secondCallResponseCode);
                return;
            }

            // Cleared so the second reply is read from this connection's stream, never the first
            // call's.
            inputStream = null;
            String secondCallResponseTxt = null;
            String secondContentEncoding = connection.getContentEncoding();
            LogUtil.LogMe("in second call ,the response encoding:" + secondContentEncoding);

            if (null != secondContentEncoding && secondContentEncoding.contains("gzip")) {
                LogUtil.LogMe("applying gzip in second call response!");
                inputStream = new GZIPInputStream(connection.getInputStream());
            } else {
                inputStream = connection.getInputStream();
            }

            secondCallResponseTxt = EakAkaUtil.streamReader(inputStream, secondCallResponse);

            if (SystemUtil.isTxtEmpty(secondCallResponseTxt)) {
                LogUtil.LogMe("secondResponseTxt is null ,give up!");
                return;
            }

            LogUtil.LogMe("secondResponseTxt is received.");

            secondCallResponse.onResponse(secondCallResponseTxt);

        } catch (MalformedURLException e) {
            LogUtil.e(MyHttpUrlConnectionEngine.class.getSimpleName(), "the MalformedURLException in the request:" + e.getMessage());
        } catch (IOException e) {
            LogUtil.e(MyHttpUrlConnectionEngine.class.getSimpleName(), "the IOException in the request:" + e.getMessage());
            firstCallResponse.onResponse("aka_error_start:the IOException in the request:" + e.getMessage());
        }
    }

    /** A POST connection to the service with the request's headers, one for each call. */
    private static HttpsURLConnection openPost(URL url, Map<String, String> headerMap) throws IOException {
        // The cast requires an https URL. The connection is configured but not opened; the
        // caller's first write or response read opens it.
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        // Connecting and each read may each wait up to 45000 ms, that is 45 seconds, before an
        // IOException.
        connection.setConnectTimeout(45000);
        connection.setReadTimeout(45000);

        Set<String> keySets = headerMap.keySet();
        for (String kTmp : keySets) {
            String vTmp = headerMap.get(kTmp);
            LogUtil.LogMe("the header :" + kTmp + ",value:" + vTmp);
            connection.setRequestProperty(kTmp, vTmp);
        }

        // Redirects are not followed, so a 3xx reply reaches the caller as a non-200 code and ends
        // the flow.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        return connection;
    }
}
