/*
 * Runs the two POST calls of the EAP-AKA flow with Apache HttpClient, using one client and one
 * header map. The first reply is unzipped, read and passed to firstCallResponse. The string that
 * returns becomes the input of the second request, whose reply goes to secondCallResponse. Non-200
 * statuses and IOException are reported as aka_error_start messages through firstCallResponse. An
 * empty body or an empty authentication ends the flow at that point.
 */
package com.att.halox.plugin.core;

import android.content.Context;

import com.att.halox.plugin.utils.LogUtil;
import com.dalvarel.itool.SystemUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

class MyHttpClientEngine {
    /**
     * One writer shared by all calls; it puts the gzipped body into the given HttpPost.
     */
    private static HttpGzipWriter gzipWriter = new MyHttpClientGzipWriter();

    /**
     * Sends the two calls of the eapAka flow.
     */
    public static void sendRequest(Context context, NetWorkResponse firstCallResponse, NetWorkResponse secondCallResponse,
                                   EapAkaRequest firstCallRequest, EapAkaRequest secondCallRequest) {

        // Both calls post to the first request's URL; the second request's URL is never read.
        String urlValue = firstCallRequest.loadUrl().getValue();
        LogUtil.LogMe("the url in first request is:" + urlValue);
        // Headers come from the first request only and are reused unchanged for the second call.
        Map<String, String> headerMap = new HashMap<String, String>();
        firstCallRequest.applyHeader(headerMap);
        HttpRequestBase requestBase = buildRequest(urlValue, headerMap);
        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse response = null;

        // The cast holds because buildRequest only ever creates an HttpPost. The first body is
        // built with null input, since no authentication exists yet.
        gzipWriter.writeByGzipFormat(null, firstCallRequest.buildRequestData(null), firstCallResponse, (HttpPost) requestBase);
        try {
            response = httpClient.execute(requestBase);

            int statusCode = response.getStatusLine().getStatusCode();
            LogUtil.LogMe("http response status code for first call:" + statusCode);
            if (statusCode != HttpStatus.SC_OK) {
                firstCallResponse.onResponse("aka_error_start:Invalid responseCode in firstRequest,responseCode is:" + statusCode);
                return;
            }

            // The reply is always treated as gzip here; a body that is not gzip makes
            // GZIPInputStream throw an IOException, which ends up in the catch below.
            String firstCallResponseTxt = EakAkaUtil.streamReader(new GZIPInputStream(response.getEntity().getContent()), firstCallResponse);

            if (SystemUtil.isTxtEmpty(firstCallResponseTxt)) {
                LogUtil.LogMe("firstResponseTxt is null ,give up!");
                return;
            }

            LogUtil.LogMe("firstResponseTxt is :" + firstCallResponseTxt);

            // the first response turns the challenge into the authentication for the second call
            String response_authentication = firstCallResponse.onResponse(firstCallResponseTxt);

            if (SystemUtil.isTxtEmpty(response_authentication)) {
                LogUtil.LogMe("response_authentication is null ,give up!");
                return;
            }

            //call the second
            LogUtil.LogMe("build the second call...");
            // A new request object with the same URL and headers, since the first one has already
            // been executed.
            HttpRequestBase secondCallRequestBase = buildRequest(urlValue, headerMap);
            gzipWriter.writeByGzipFormat(null, secondCallRequest.buildRequestData(response_authentication), secondCallResponse, (HttpPost) secondCallRequestBase);

            HttpResponse secondCallHttpResponse = httpClient.execute(secondCallRequestBase);
            int secondCallStatusCode = secondCallHttpResponse.getStatusLine().getStatusCode();

            LogUtil.LogMe("http response status code for second call:" + secondCallStatusCode);
            if (secondCallStatusCode != HttpStatus.SC_OK) {
                firstCallResponse.onResponse("aka_error_start:Invalid responseCode in secondRequest,responseCode is:" + secondCallStatusCode);
                return;
            }

            String secondCallResponseTxt = EakAkaUtil.streamReader(new GZIPInputStream(secondCallHttpResponse.getEntity().getContent()), secondCallResponse);

            if (SystemUtil.isTxtEmpty(secondCallResponseTxt)) {
                LogUtil.LogMe("secondResponseTxt is null ,give up!");
                return;
            }

            LogUtil.LogMe("secondResponseTxt is received.");

            secondCallResponse.onResponse(secondCallResponseTxt);

        } catch (MalformedURLException e) {
            LogUtil.e(MyHttpClientEngine.class.getSimpleName(), "the MalformedURLException in the request:" + e.getMessage());
        } catch (IOException e) {
            LogUtil.e(MyHttpClientEngine.class.getSimpleName(), "the IOException in the request:" + e.getMessage());
            firstCallResponse.onResponse("aka_error_start:the IOException in the request:" + e.getMessage());
        }
    }

    /**
     * Returns an HttpPost, which the casts in sendRequest rely on. Each map entry becomes one
     * header, added in HashMap iteration order. An empty map returns the bare request.
     */
    private static HttpRequestBase buildRequest(String url, Map<String, String> headerMap) {
        HttpRequestBase httpRequestBase = new HttpPost(url);
        if (headerMap.isEmpty()) {
            return httpRequestBase;
        }

        Set<String> keySets = headerMap.keySet();
        for (String kTmp : keySets) {
            String vTmp = headerMap.get(kTmp);
            LogUtil.LogMe("the header :" + kTmp + ",value:" + vTmp);
            httpRequestBase.addHeader(kTmp, vTmp);
        }

        return httpRequestBase;
    }
}
