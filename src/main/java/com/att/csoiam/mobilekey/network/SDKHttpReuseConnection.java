/*
 * Sends requests through the Apache HttpClient API and can keep one HTTPS client open in the
 * static myHttpClient. A request flagged IsAkaFirstCall opens that client, and a later request
 * flagged IsAkaSecondCall reuses it and then closes it. getInstance lazily builds one provider
 * using double-checked locking, and addRequest submits each request to
 * MyConveyor.getInstance().execute as a task that calls MyTaskRunner.run. Only type 111 gets a
 * JSON body with optional gzip; every other type is posted form-urlencoded. Results, non-200
 * statuses and caught exceptions reach the request's INetResponse callback as JSON objects, and
 * myHttpClient is read and written without any locking.
 */
package com.att.csoiam.mobilekey.network;

import com.att.csoiam.mobilekey.util.LogUtil;
import com.att.csoiam.mobilekey.util.json.JsonObject;
import com.att.csoiam.mobilekey.util.json.JsonUtil;
import com.att.csoiam.mobilekey.util.json.JsonValue;
import com.dalvarel.MyConveyor.core.AbsTask;
import com.dalvarel.MyConveyor.core.MyConveyor;
import com.dalvarel.MyConveyor.core.Tasker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;

/**
 * SDKHttpReuseConnection
 * 用于处理Https请求，首次调用创建的Https连接会在第二次调用时重用，单例模式
 * 注意：使用此库请求的时候，切记不能async请求Https
 * 调用下面接口执行https请求：
 * void addRequest(INetRequest req)
 */
public class SDKHttpReuseConnection extends BaseHttpProcessor {

    /**
     * It is volatile so that a thread seeing it non-null outside the lock also sees a fully built
     * object.
     */
    private static volatile INetProvider provider = null;

    /**
     * Holds the client opened by the latest first call. The next second call shuts it down and
     * sets it to null; a new first call shuts down and replaces a leftover one.
     */
    private static HttpClient myHttpClient = null;

    //单例模式
    public static INetProvider getInstance() {
        if (provider == null) {
            synchronized (SDKHttpReuseConnection.class) {
                if (provider == null) {
                    provider = new SDKHttpReuseConnection();
                }
            }
        }
        return provider;
    }

    private SDKHttpReuseConnection() {
    }

    @Override
    public void exitme() {
        // Clears only the provider reference. myHttpClient keeps any client that is still open.
        provider = null;
    }

    @Override
    public void addRequest(final INetRequest req) {
        // onTask calls MyTaskRunner.run directly, so when and on which thread it runs is decided
        // by MyConveyor.
        MyConveyor.getInstance().execute(new AbsTask() {
            @Override
            public Tasker getTask() {
                return new Tasker() {
                    @Override
                    public void onTask() {
                        new MyTaskRunner(req).run();
                    }
                };
            }
        });
    }

    static class MyTaskRunner {
        INetRequest currentRequest = null;

        public MyTaskRunner(INetRequest req) {
            this.currentRequest = req;
        }

        public void run() {
            if (currentRequest == null) {
                LogUtil.LogMe("the currentRequest is null...", null);
                return;
            }
            HttpRequestBase httpRequest = null;
            INetResponse callback = currentRequest.getResponse();
            String url = currentRequest.getUrl();
            // Only type 111 builds a JSON body, UTF-8 encoded and gzipped when useGzip is on. No
            // GET is ever built here, so types such as 12 are posted as forms as well.
            if (111 == currentRequest.getType()) {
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
                            // close() finishes the gzip trailer before toByteArray reads the
                            // buffer. On IOException the entity stays null and the POST goes out
                            // without a body.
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
                httpRequest.addHeader(
                        "Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // This branch skips processHeader, so neither Accept nor the request's own headers
                // are added. A null serialize() result leaves the body empty.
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
            // Type 2 gets 90000 ms timeouts and a 32768-byte buffer; all other types get 45000 ms
            // and 8192 bytes. Only the plain DefaultHttpClient receives these params.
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

            if (currentRequest.getUrl().
                    startsWith("https")) {
                //创建https连接
                //注意:我的复用单个https使用策略，前提就是网络请求都必须为同步请求
                if (currentRequest.IsAkaFirstCall()) {
                    // a first call that got no second call leaves its client open
                    if (null != myHttpClient) {
                        myHttpClient.getConnectionManager().shutdown();
                    }
                    // The new client is saved in myHttpClient, and finally skips shutting it down
                    // for a first call, so its connection stays open for the matching second call.
                    httpClient =
                            SystemUtil.getNewHttpClient(
                                    currentRequest.getContext());
                    myHttpClient = httpClient;
                } else if (currentRequest.IsAkaSecondCall()) {
                    // Takes whatever myHttpClient holds. If no first call has set it, it is null,
                    // and a NullPointerException follows when the client is first used.
                    httpClient = myHttpClient;
                } else {
                    // HTTPS requests flagged as neither first nor second call get a one-off
                    // client, which finally shuts down.
                    httpClient =
                            SystemUtil.getNewHttpClient(
                                    currentRequest.getContext());
                }
                LogUtil.LogMe(
                        "https connect to : " + currentRequest.getUrl(), null);
            } else {
                //创建http连接
                httpClient = new DefaultHttpClient(httpParams);
                LogUtil.LogMe("http connect to : " + currentRequest.getUrl(), null);
            }

            // carrier proxy support
            HttpHost proxyHost = HttpProxy.getProxyHttpHost(currentRequest.getContext());
            // For a reused client this writes the proxy again onto the shared client's params.
            if (null != proxyHost) {
                httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
            }
            // The empty string marks success. A null exception message also triggers the error
            // callback, because only exactly "" is skipped.
            String exception = "";

            try {
                // Drops any Expect header already on the request, including one set by the
                // request's own header hook.
                httpRequest.removeHeaders("Expect");
                httpResponse =
                        httpClient.execute(httpRequest);
                //处理返回结果
                int responseCode =
                        httpResponse.getStatusLine().getStatusCode();
                LogUtil.LogMe("http response status code:" + responseCode, null);
                // Only exactly 200 is treated as success. Other 2xx codes get the error object
                // with the status code.
                if (responseCode == HttpStatus.SC_OK) {
                    processHTTP200(currentRequest, callback, httpResponse);
                } else {
                    JsonObject jsonResult = null;
                    // a 204 or 304 answer has no body
                    if (httpResponse.getEntity() != null) {
                        InputStream inputStream =
                                httpResponse.getEntity().getContent();
                        currentRequest.useGzip();
                        // The body is read only for the log and is not gunzipped. The callback
                        // receives just the status and a fixed message.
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
                // Exceptions thrown by processHTTP200 or by the callback land here too. A throwing
                // callback is then called a second time from finally with an error object.
                exception = e.getMessage();
                LogUtil.LogMe(exception, null);
            } catch (Exception e) {
                exception = e.getMessage();
                LogUtil.LogMe(exception, null);
            } finally {
                // A second call ends the pairing. The shared client is shut down and cleared
                // whether the request succeeded or failed, and since httpClient is the same
                // object, the shutdown below runs on it again.
                if (currentRequest.IsAkaSecondCall()) {
                    if (null != myHttpClient) {
                        myHttpClient.getConnectionManager().shutdown();
                        myHttpClient = null;
                    }
                }

                // First calls skip shutdown so that myHttpClient stays usable. A failed first call
                // still leaves its client open until the next first or second call.
                if (!currentRequest.IsAkaFirstCall()) {
                    if (null != httpClient) {
                        httpClient.getConnectionManager().shutdown();
                    }
                }
                if (!"".equals(exception)) {
                    if (null != callback) {
                        JsonObject jsonclientObject =
                                new JsonObject();
                        // The exception message goes under "errorcode". A null message is stored
                        // as well.
                        jsonclientObject.put(
                                "errorcode",
                                exception);
                        callback.response(currentRequest, jsonclientObject);
                    }
                }
            }
        }

        // decodes all the bytes at once, so a character split between two reads stays whole
        private String inputStream2String(InputStream in)
                throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            // read returns -1 only at end of stream and may return fewer than 4096 bytes, so only
            // n bytes are copied per pass.
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            return out.toString();
        }


        //用于给http method添加客户端固有header，由上层决定添加多少固有header
        private void processHeader(INetRequest req, HttpRequestBase httpRequest) {
            if (null != httpRequest) {
                // Accept is added before the request's own header hook runs, so the hook sees it
                // on the request.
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
            // Decoding follows the request's useGzip flag, not the response headers. An
            // uncompressed body read with the flag on makes GZIPInputStream throw, and run reports
            // that as an error.
            if (req.useGzip())
                inputStream = new GZIPInputStream(inputStream);
            //拓展功能，上层获取http数据原始内容
            if (req.isHttpRawDataNeed()) {
                // Raw mode returns the whole body as one string under HttpRawBodyName and does no
                // deserialization.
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
                // Types 1 and 3 get the undecoded bytes under "img". Every other type goes through
                // SystemUtil.deserialize.
                if (4 == responseType || 12 == responseType) {
                    jsonResult = SystemUtil.deserialize(b, req);
                } else if (1 == responseType || 3 == responseType) {

                    JsonObject tmp = new JsonObject();
                    tmp.put("img", b);
                    jsonResult = tmp;
                } else {
                    jsonResult = SystemUtil.deserialize(b, req);
                }

                // A null result becomes an error object with error_code "400", so the callback
                // always gets a value. The log shows the bytes decoded as UTF-8.
                if (jsonResult == null) {
                    JsonObject tmp = new JsonObject();
                    tmp.
                            put("error_code",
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
