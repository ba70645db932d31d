/*
 * Sends one network request per call on a newly started thread through the Apache HttpClient API,
 * and reports each outcome to the request's INetResponse callback as a JSON object. getInstance
 * lazily creates one shared provider using double-checked locking on a volatile field, and exitme
 * clears that field so the next getInstance builds a new one. addRequest wraps the request in
 * MyTaskRunner. Its run method picks the HTTP method and body from the request's type code, sets
 * timeouts, chooses an HTTPS or plain client, adds any proxy, executes the request and passes a
 * 200 answer to processHTTP200. Other statuses and caught exceptions become error objects for the
 * callback, and the client's connection manager is shut down in the finally block.
 */
package com.att.csoiam.mobilekey.network;

import com.att.csoiam.mobilekey.util.LogUtil;
import com.att.csoiam.mobilekey.util.json.JsonObject;
import com.att.csoiam.mobilekey.util.json.JsonUtil;
import com.att.csoiam.mobilekey.util.json.JsonValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;

public class SDKHttpProcessor extends BaseHttpProcessor {

    /**
     * Holds the single provider. It is volatile so that a thread which sees it non-null in the
     * unlocked check also sees a fully built object.
     */
    private static volatile INetProvider provider = null;

    public static INetProvider getInstance() {
        if (provider == null) {
            synchronized (SDKHttpProcessor.class) {
                // This second null check, made inside the lock, stops two threads that both passed
                // the first check from each building an instance.
                if (provider == null) {
                    provider = new SDKHttpProcessor();
                }
            }
        }
        return provider;
    }

    private SDKHttpProcessor() {
    }

    @Override
    public void exitme() {
        // Only drops the reference. Threads already started by addRequest keep running, and the
        // next getInstance call returns a new object.
        provider = null;
    }

    @Override
    public void addRequest(INetRequest req) {
        // Each call starts its own unpooled thread. Requests therefore run concurrently, and their
        // callbacks fire on those worker threads, not on the caller's thread.
        new Thread(new MyTaskRunner(req)).start();
    }

    static class MyTaskRunner implements Runnable {
        /**
         * Set once by the constructor. When it is null, run returns after a log line and no
         * callback fires.
         */
        INetRequest currentRequest = null;

        public MyTaskRunner(INetRequest req) {
            this.currentRequest = req;
        }

        @Override
        public void run() {
            if (currentRequest == null) {
                LogUtil.LogMe("the currentRequest is null...", null);
                return;
            }
            HttpRequestBase httpRequest = null;
            INetResponse callback = currentRequest.getResponse();
            String url = currentRequest.getUrl();
            // The type code selects method and body. 12 sends a GET with no body; 8 posts
            // serializeByType(8); 10 and 11 post serializeByJson(null); 111 posts UTF-8 JSON that
            // may be gzipped. Any other code, 2 included, posts form-urlencoded bytes from
            // serialize().
            if (12 == currentRequest.getType()) {
                httpRequest = new HttpGet(url);
                processHeader(currentRequest, httpRequest);
            } else if (8 == currentRequest.getType()) {
                httpRequest = new HttpPost(url);
                processHeader(currentRequest, httpRequest);
                byte[] param = currentRequest.serializeByType(8);
                // A null serialization leaves the POST without an entity, so it is sent with an
                // empty body instead of failing here.
                if (param != null) {
                    ByteArrayEntity byteArrayEntity = new ByteArrayEntity(param);
                    ((HttpPost) httpRequest).setEntity(byteArrayEntity);
                }
            } else if (10 == currentRequest.getType()) {
                httpRequest = new HttpPost(url);
                processHeader(currentRequest, httpRequest);
                byte[] param = currentRequest.serializeByJson(null);
                if (param != null) {
                    ByteArrayEntity byteArrayEntity = new ByteArrayEntity(
                            param);
                    ((HttpPost) httpRequest).setEntity(byteArrayEntity);
                }
            } else if (11 == currentRequest.getType()) {
                httpRequest = new HttpPost(url);
                processHeader(currentRequest, httpRequest);
                byte[] param = currentRequest.serializeByJson(null);
                if (param != null) {
                    ByteArrayEntity byteArrayEntity = new ByteArrayEntity(
                            param);
                    ((HttpPost) httpRequest).setEntity(byteArrayEntity);
                }

            } else if (111 == currentRequest.getType()) {
                httpRequest = new HttpPost(url);
                processHeader(currentRequest, httpRequest);
                byte[] param = currentRequest.serializeByJson("UTF-8");
                if (param != null) {
                    //add gzip to post body
                    ByteArrayEntity byteArrayEntity = null;
                    if (currentRequest.useGzip()) {
                        LogUtil.LogMe("ok,let`s use gzip...", null);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        try {
                            // close() writes the gzip trailer, so it must run before toByteArray.
                            // If the IOException is caught, it is only logged and byteArrayEntity
                            // stays null.
                            GZIPOutputStream gzipos = new GZIPOutputStream(bos);
                            gzipos.write(param);
                            gzipos.close();
                            byte[] gzipparam = bos.toByteArray();
                            byteArrayEntity =
                                    new ByteArrayEntity(gzipparam);
                        } catch (IOException e) {
                            LogUtil.LogMe(e.getMessage(), null);
                        }
                    } else {
                        byteArrayEntity =
                                new ByteArrayEntity(param);
                    }
                    ((HttpPost) httpRequest).setEntity(byteArrayEntity);
                }

            } else {
                //默认urlencode
                httpRequest = new HttpPost(url);
                ((HttpPost) httpRequest).addHeader(
                        "Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // This branch does not call processHeader. Neither the Accept header nor the
                // request's own headers are added, only the form Content-Type.
                byte[] param = currentRequest.serialize();
                if (param != null) {
                    ByteArrayEntity byteArrayEntity = new ByteArrayEntity(
                            param);
                    ((HttpPost) httpRequest).setEntity(byteArrayEntity);
                }
            }
            HttpClient httpClient = null;
            HttpResponse httpResponse = null;

            BasicHttpParams httpParams = new BasicHttpParams();
            // Type 2 gets 90000 ms read and connect timeouts and a 32768-byte socket buffer. Every
            // other type gets 45000 ms and 8192 bytes. These params reach only the plain
            // DefaultHttpClient built below.
            if (2 == currentRequest.getType()) {
                httpParams.setIntParameter(
                        CoreConnectionPNames.SO_TIMEOUT, 90000);
                httpParams.setIntParameter(
                        CoreConnectionPNames.CONNECTION_TIMEOUT, 90000);
                httpParams.setIntParameter(
                        CoreConnectionPNames.SOCKET_BUFFER_SIZE, 32768);
            } else {
                httpParams.setIntParameter(
                        CoreConnectionPNames.SO_TIMEOUT, 45000);
                httpParams.setIntParameter(
                        CoreConnectionPNames.CONNECTION_TIMEOUT, 45000);
                httpParams.setIntParameter(
                        CoreConnectionPNames.SOCKET_BUFFER_SIZE, 8192);
            }

            // The scheme test is a case-sensitive prefix match on the raw URL. The HTTPS client
            // comes from SystemUtil.getNewHttpClient using the request's context.
            if (currentRequest.getUrl().
                    startsWith("https")) {
                //创建https连接
                httpClient =
                        SystemUtil.getNewHttpClient(
                                currentRequest.getContext());
                LogUtil.LogMe(
                        "https connect to : " + currentRequest.getUrl(), null);
            } else {
                //创建http连接
                httpClient = new DefaultHttpClient(httpParams);
                LogUtil.LogMe("http connect to : " + currentRequest.getUrl(), null);
            }
            // carrier proxy support
            HttpHost proxyHost = HttpProxy.getProxyHttpHost(currentRequest.getContext());
            // A non-null proxy from HttpProxy is set as the default route proxy on whichever
            // client was built.
            if (null != proxyHost) {
                httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
            }

            // The empty string marks success. A null exception message also counts as failure,
            // since finally skips the error callback only for exactly "".
            String exception = "";

            try {
                // Drops any Expect header already on the request, including one added by the
                // request's own header hook in processHeader, before execution.
                httpRequest.removeHeaders("Expect");
                httpResponse =
                        httpClient.execute(httpRequest);
                //处理返回结果
                int responseCode =
                        httpResponse.getStatusLine().getStatusCode();
                LogUtil.LogMe("http response status code:" + responseCode, null);
                // Only exactly 200 counts as success. Any other status, other 2xx codes included,
                // goes to the error branch.
                if (responseCode == HttpStatus.SC_OK) {
                    processHTTP200(currentRequest, callback, httpResponse);
                } else {
                    JsonObject jsonResult = null;
                    // a 204 or 304 answer has no body
                    if (httpResponse.getEntity() != null) {
                        InputStream inputStream =
                                httpResponse.getEntity().getContent();
                        currentRequest.useGzip();
                        // The error body is read only for the log and is not gunzipped. The
                        // callback gets only the status code and a fixed message.
                        String responseString = inputStream2String(inputStream);
                        LogUtil.LogMe("the http response status code is " + responseCode + ",and the response content is:" + responseString, null);
                        inputStream.close();
                    }
                    if (null != callback) {
                        jsonResult = new JsonObject();
                        jsonResult.put("http_statuscode", responseCode);
                        jsonResult.put("msg", "got the unnormal http response status code from server.");
                        callback.response(currentRequest, jsonResult);
                    }
                }
            } catch (IOException e) {
                // The try also covers processHTTP200 and the callback itself. A callback that
                // throws is therefore called again from finally, this time with an error object.
                exception = e.getMessage();
                LogUtil.LogMe(e.getMessage(), null);
            } catch (Exception e) {
                exception = e.getMessage();
                LogUtil.LogMe(e.getMessage(), null);
            } finally {
                if (!"".equals(exception)) {
                    if (null != callback) {
                        JsonObject jsonclientObject =
                                new JsonObject();
                        jsonclientObject.put(
                                "error_msg_name",
                                exception);
                        callback.response(currentRequest, jsonclientObject);
                    }
                }
                //关闭资源
                if (null != httpClient) {
                    try {
                        // Runs on every path because each run builds its own client. A failure
                        // during shutdown is only logged.
                        httpClient.getConnectionManager().shutdown();
                    } catch (Exception e) {
                        LogUtil.LogMe(e.getMessage(), null);
                    }
                }
            }
        }

        //gzip压缩
        private byte[] compressBytes(byte[] data) throws IOException {
            // The input length is only the buffer's starting capacity. The returned array is a
            // complete gzip stream because close() runs before toByteArray.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
            GZIPOutputStream gzipos = new GZIPOutputStream(bos);
            gzipos.write(data);
            gzipos.close();
            byte[] compressed = bos.toByteArray();
            bos.close();
            return compressed;
        }

        /**
         * Reads the stream to its end and decodes all its bytes at once with the platform default
         * charset, so a character split between two reads stays whole. The stream is not closed
         * here.
         */
        private String inputStream2String(InputStream in)
                throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            // read returns -1 only at end of stream and may fill fewer than 4096 bytes, so only
            // the first n bytes of each read are copied.
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            return out.toString();
        }


        //用于给http method添加客户端固有header，由上层决定添加多少固有header
        private void processHeader(INetRequest req, HttpRequestBase httpRequest) {
            if (null != httpRequest) {
                // Accept is added first, so the request's own header hook runs afterwards and sees
                // it on the request.
                httpRequest.addHeader("Accept", "*/*");
                if (null != req.getMyHeader()) {
                    req.getMyHeader().processHeader(httpRequest);
                }
            }
        }

        private void processHTTP200(
                INetRequest req,
                INetResponse callback,
                HttpResponse response) throws Exception {
            InputStream inputStream = null;
            inputStream = response.getEntity().getContent();
            // Gzip decoding follows the request's useGzip flag, not the response's
            // Content-Encoding header. A plain body read with the flag on makes GZIPInputStream
            // throw, which run reports as an error.
            if (req.useGzip())
                inputStream = new GZIPInputStream(inputStream);
            //拓展功能，上层获取http数据原始内容
            if (req.isHttpRawDataNeed()) {
                // Raw mode returns the whole decoded body as one string under HttpRawBodyName and
                // skips deserialization.
                String http_raw_body = inputStream2String(inputStream);
                JsonObject jsonResult =
                        new JsonObject();
                jsonResult.put("HttpRawBodyName",
                        http_raw_body);
                if (null != callback) {
                    callback.response(req, jsonResult);
                }
            } else {
                //本地反序列化过程
                byte[] b = JsonUtil.toByteArray(inputStream);
                int responseType = req.getType();
                JsonValue jsonResult = null;
                // Types 1 and 3 get the undecoded bytes under "img". Every other type, 4 and 12
                // included, goes through SystemUtil.deserialize.
                if (4 == responseType || 12 == responseType) {
                    jsonResult = SystemUtil.deserialize(b, req);
                } else if (1 == responseType || 3 == responseType) {
                    JsonObject tmp = new JsonObject();
                    tmp.put("img", b);
                    jsonResult = tmp;
                } else {
                    jsonResult = SystemUtil.deserialize(b, req);
                }

                // A null from deserialize becomes an error object with error_code_name "400", so
                // the callback always receives a value. The log decodes the raw bytes as UTF-8.
                if (jsonResult == null) {
                    JsonObject tmp = new JsonObject();
                    tmp.
                            put("error_code_name",
                                    "400");
                    tmp.
                            put("error_msg_name",
                                    "server response error,unknown response !");
                    jsonResult = tmp;
                    LogUtil.LogMe("server response error,not a correct data format:" + new String(b, "UTF-8"), null);
                }
                //给上层返回数据
                if (null != callback) {
                    callback.response(req, jsonResult);
                }
            }
        }

    }

}
