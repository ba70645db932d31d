/*
 * Sorts network requests into four queues by request type, and worker threads send each one over
 * Apache HttpClient and pass a JSON result or error back to the request's response object. A
 * single instance is created when the class loads, and getInstance keeps the properties and the
 * referer from its first call only. The first addRequest starts the workers. stop() sets their
 * flags and wakes them so they leave their loops, and exitme() also clears the static state. Each
 * queue Vector is the lock and wait/notify monitor shared by the methods that add requests and the
 * workers that take them.
 */
package com.att.csoiam.mobilekey.network;

import com.att.csoiam.mobilekey.util.LogUtil;
import com.att.csoiam.mobilekey.util.json.JsonObject;
import com.att.csoiam.mobilekey.util.json.JsonUtil;
import com.att.csoiam.mobilekey.util.json.JsonValue;

import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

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
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Each request runs on a new HttpClient that is shut down afterwards, so no connection is reused
 * from one request to the next.
 */
@Deprecated
public class HttpProviderWrapper implements INetProvider {

    /**
     * Sent as the Referer header on most request types; it stays null until getInstance is first
     * called.
     */
    public static String Referer__Host = null;

    /**
     * A non-null value marks that getInstance has already run, so later calls keep the first
     * properties; exitme resets it to null.
     */
    private static Properties astbLibProperties = null;

    /**
     * getInstance only returns this field and never builds a new one.
     */
    private static INetProvider instance = new HttpProviderWrapper();

    /**
     * Queue for every type not matched below; each Vector is shared with its workers and locked by
     * both sides.
     */
    private Vector<INetRequest> reqTxtVec = new Vector<INetRequest>();
    /**
     * Queue for types 1 and 3, sent as GET with the raw body kept as bytes.
     */
    private Vector<INetRequest> reqImgVec = new Vector<INetRequest>();
    /**
     * Queue for types 2 and 5; its single worker can be drained rather than cut off by stop().
     */
    private Vector<INetRequest> reqPostImgVec = new Vector<INetRequest>();
    /**
     * Queue for type 6, served by one worker.
     */
    private Vector<INetRequest> reqEnquireVec = new Vector<INetRequest>();

    /**
     * A null field means that pool has not been started or has been stopped, and checkThreads
     * treats it as "start one".
     */
    private HttpThread[] txtThreads = null;
    private HttpThread[] imgThreads = null;
    private HttpThread postImgThreads = null;
    private HttpThread enquireThreads = null;

    /**
     * Only the first call stores the properties and sets the referer; later arguments are ignored.
     */
    public static INetProvider getInstance(Properties properties) {
        if (astbLibProperties == null) {
            astbLibProperties = properties;
            Referer__Host = "https://auth.example:443/";
        }
        return instance;
    }

    private HttpProviderWrapper() {
        // A JVM-wide system property, set once because the constructor runs only for the static
        // instance.
        System.setProperty("http.keepAlive", "true");
    }

    /**
     * Starts two text workers, two image workers and one worker each for post-image and enquire,
     * for each field that is null. Callers hold the lock on this, so two adders can't both start a
     * pool, and a pool cleared by stop() is replaced on the next add.
     */
    private void checkThreads() {

        if (txtThreads == null) {
            txtThreads = new HttpThread[2];
            for (int i = 0; i < txtThreads.length; i++) {
                txtThreads[i] = new HttpThread(reqTxtVec);
                txtThreads[i].start();
            }
        }

        if (imgThreads == null) {
            imgThreads = new HttpThread[2];
            for (int i = 0; i < imgThreads.length; i++) {
                imgThreads[i] = new HttpThread(reqImgVec);
                imgThreads[i].setPriority(Thread.NORM_PRIORITY);
                imgThreads[i].start();
            }
        }

        if (postImgThreads == null) {
            postImgThreads = new HttpThread(reqPostImgVec);
            postImgThreads.start();
        }

        if (enquireThreads == null) {
            enquireThreads = new HttpThread(reqEnquireVec);
            enquireThreads.start();
        }

    }

    /**
     * Position 0 appends and position 1 puts the request at the front of the text or image queue;
     * any other value adds nothing to those queues. Post-image and enquire requests are always
     * appended, whatever the position.
     */
    public void addRequest(INetRequest req, int position) {
        synchronized (this) {
            checkThreads();

            // The request type picks the queue; the same numbers pick the HTTP method in
            // HttpThread.run.
            if (1 == req.getType() || 3 == req.getType()) {
                synchronized (reqImgVec) {
                    switch (position) {
                        case 0:
                            reqImgVec.addElement(req);// last
                            // A single notify is enough, because one added request needs only one
                            // waiting worker.
                            reqImgVec.notify();
                            break;
                        case 1:
                            reqImgVec.insertElementAt(req, 0);// first
                            reqImgVec.notify();
                            break;
                    }
                }
            } else if (2 == req.getType() || 5 == req.getType()) {
                synchronized (reqPostImgVec) {
                    reqPostImgVec.addElement(req);// last
                    reqPostImgVec.notify();
                }

            } else if (6 == req.getType()) {

                synchronized (reqEnquireVec) {
                    reqEnquireVec.addElement(req);// last
                    reqEnquireVec.notify();
                }

            } else {
                synchronized (reqTxtVec) {
                    switch (position) {
                        case 0:
                            reqTxtVec.addElement(req);// last
                            reqTxtVec.notify();
                            break;
                        case 1:
                            reqTxtVec.insertElementAt(req, 0);// first
                            reqTxtVec.notify();
                            break;
                    }// end of switch
                }// end of synchronized
            }// end of else
        }
    }

    /**
     * Unlike the two-argument form, text requests go to the front here, so the newest is sent
     * next. Other queues append. The whole call holds the lock on this, as in the two-argument
     * form, so it does not interleave with stop().
     */
    public synchronized void addRequest(INetRequest req) {
        synchronized (this) {
            checkThreads();
        }

        if (1 == req.getType() || 3 == req.getType()) {
            synchronized (reqImgVec) {

                reqImgVec.addElement(req);// last
                reqImgVec.notify();
            }
        } else if (2 == req.getType() || 5 == req.getType()) {
            synchronized (reqPostImgVec) {
                reqPostImgVec.addElement(req);// last
                reqPostImgVec.notify();
            }

        } else if (6 == req.getType()) {

            synchronized (reqEnquireVec) {
                reqEnquireVec.addElement(req);// last
                reqEnquireVec.notify();
            }

        } else {
            synchronized (reqTxtVec) {
                reqTxtVec.insertElementAt(req, 0);// first

                reqTxtVec.notify();
            }
        }
    }

    /**
     * Only the image queue is emptied; a request a worker has already taken still runs and gets
     * its callback.
     */
    public void cancel() {

        synchronized (reqImgVec) {

            reqImgVec.clear();
        }
    }

    /**
     * Text and image queues are cleared and notifyAll wakes every waiting worker, which then finds
     * both flags false and leaves. A request already in flight still finishes, but its success
     * callback is skipped because running is false. The post-image and enquire queues are not
     * cleared here.
     */
    public void stop() {
        synchronized (this) {
            // text
            if (txtThreads != null) {// notify threads
                synchronized (reqTxtVec) {
                    for (int i = 0; i < txtThreads.length; i++) {
                        if (txtThreads[i] != null) txtThreads[i].running = false;
                    }
                    reqTxtVec.clear();
                    reqTxtVec.notifyAll();
                    txtThreads = null;
                }
            }

            // img
            if (imgThreads != null) {// notify threads
                synchronized (reqImgVec) {
                    for (int i = 0; i < imgThreads.length; i++) {
                        if (imgThreads[i] != null) {
                            imgThreads[i].running = false;
                            imgThreads[i].burnning = false;
                        }
                    }
                    reqImgVec.clear();
                    reqImgVec.notifyAll();

                    imgThreads = null;

                }
            }

            // post img
            if (postImgThreads != null) {// notify threads
                synchronized (postImgThreads.reqVec) {
                    postImgThreads.running = false;
                    // With burnning true, the post-image worker keeps taking queued requests and
                    // returns only once the queue is empty.
                    postImgThreads.burnning = true;
                    postImgThreads.reqVec.notify();
                }

                // Clearing the field lets the next addRequest start a fresh worker on the same
                // Vector, possibly while the old one is still draining it.
                postImgThreads = null;
            }

            // enquire
            if (enquireThreads != null) {// notify threads
                synchronized (enquireThreads.reqVec) {
                    // Both flags are false, so once woken the enquire worker exits at the loop
                    // check and leaves any queued requests in the Vector.
                    enquireThreads.running = false;
                    enquireThreads.burnning = false;
                    enquireThreads.reqVec.notify();
                }

                enquireThreads = null;
            }

        }

    }

    /**
     * After this call getInstance returns null, because instance is not rebuilt.
     */
    public void exitme() {
        stop();
        instance = null;
        astbLibProperties = null;
    }

    /**
     * Worker that takes requests from the front of its shared Vector, sends each one and reports
     * the outcome to the request's INetResponse.
     */
    static class HttpThread extends Thread {
        private Vector<INetRequest> reqVec = null;
        /**
         * The error sent to the callback when a request throws or its reply can't be parsed; each
         * request type replaces it before sending. For example, a type 4 request that throws
         * reports code "-91".
         */
        private JsonObject error = new JsonObject();

        /**
         * While true the worker waits for work; stop() clears it under the queue lock.
         */
        protected boolean running = true;

        /**
         * When set, the worker keeps serving until the queue is empty and then returns, even with
         * running false.
         */
        protected boolean burnning = false;

        public HttpThread(Vector<INetRequest> vec) {
            reqVec = vec;
            setPriority(NORM_PRIORITY);
            error.put("error_code_name", "400");

            error.put("error_msg_name", "connecting error,try later！");
        }

        @Override
        public void run() {

            INetRequest req = null;
            // The loop keeps going while either flag is set, so a draining worker outlives running
            // = false.
            while (running || burnning) {

                synchronized (reqVec) {
                    // load
                    if (reqVec.size() > 0) {
                        req = reqVec.firstElement();
                        reqVec.removeElementAt(0);
                    } else {

                        // An empty queue with burnning set ends the worker and resets the flag.
                        if (burnning) {
                            burnning = false;
                            return; // will exit
                        }

                        try {
                            reqVec.wait();
                            // After a wakeup the loop condition is checked again, so a worker
                            // woken by stop() exits without taking anything.
                            continue;
                        } catch (InterruptedException ie) {
                            // ignored
                        }

                    }
                }

                if (req != null) {
                    String url = req.getUrl();
                    HttpClient httpClient = null;
                    INetResponse ns = req.getResponse();

                    // 1. init http
                    try {
                        HttpRequestBase httpRequest = null;
                        // Types 1 and 3 are image GETs; 4 is a form GET; 8 posts JSON built by
                        // serializeByType(8); 10 and 11 post JSON from serializeByJson(null) with
                        // no Referer; every other type posts a form body from serialize(). A null
                        // body leaves the POST with no entity.
                        if (1 == req.getType() || 3 == req.getType()) {
                            httpRequest = new HttpGet(url);
                            httpRequest.addHeader("Referer", Referer__Host);
                            httpRequest.addHeader("Accept", "*/*");
                            // Images fail with an empty error object, so the callback gets no code
                            // or message.
                            error = new JsonObject();
                        } else if (4 == req.getType()) {
                            httpRequest = new HttpGet(url);
                            httpRequest.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                            httpRequest.addHeader("Connection", "keep-alive");
                            httpRequest.addHeader("Referer", Referer__Host);
                            httpRequest.addHeader("Accept", "*/*");
                            JsonObject errorObject = new JsonObject();
                            errorObject.put("error_code_name", "-91");
                            errorObject.put("error_msg_name", "network access failed");
                            error = errorObject;
                        } else if (8 == req.getType()) {
                            httpRequest = new HttpPost(url);
                            httpRequest.addHeader("Content-Type", "application/json");
                            httpRequest.addHeader("Connection", "keep-alive");
                            httpRequest.addHeader("Referer", Referer__Host);
                            httpRequest.addHeader("Accept", "*/*");
                            byte[] bodyData = req.serializeByType(8);
                            if (bodyData != null) {
                                ByteArrayEntity bae = new ByteArrayEntity(bodyData);
                                ((HttpPost) httpRequest).setEntity(bae);
                            }
                            JsonObject errorObject = new JsonObject();
                            errorObject.put("error_code_name", "402");
                            errorObject.put("error_msg_name", "no network connection");
                            error = errorObject;
                        } else if (10 == req.getType()) {
                            httpRequest = new HttpPost(url);
                            httpRequest.addHeader("Content-Type", "application/json");
                            httpRequest.addHeader("Connection", "keep-alive");
                            httpRequest.addHeader("Accept", "*/*");
                            byte[] bodyData = req.serializeByJson(null);
                            if (bodyData != null) {
                                ByteArrayEntity bae = new ByteArrayEntity(bodyData);
                                ((HttpPost) httpRequest).setEntity(bae);
                            }
                            JsonObject errorObject = new JsonObject();
                            errorObject.put("error_code_name", "402");
                            errorObject.put("error_msg_name", "no network connection");
                            error = errorObject;
                        } else if (11 == req.getType()) {

                            byte[] bodyData = req.serializeByJson(null);
                            httpRequest = new HttpPost(url);
                            httpRequest.addHeader("Content-Type", "application/json");
                            httpRequest.addHeader("Connection", "keep-alive");
                            httpRequest.addHeader("Accept", "*/*");
                            JsonObject errorObject = new JsonObject();
                            errorObject.put("error_code_name", "402");
                            errorObject.put("error_msg_name", "no network connection");
                            error = errorObject;
                            if (bodyData != null) {
                                ByteArrayEntity bae = new ByteArrayEntity(bodyData);
                                ((HttpPost) httpRequest).setEntity(bae);

                            }

                        } else {
                            httpRequest = new HttpPost(url);
                            httpRequest.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                            httpRequest.addHeader("Connection", "keep-alive");
                            httpRequest.addHeader("Referer", Referer__Host);
                            httpRequest.addHeader("Accept", "*/*");
                            byte[] bodyData = null;
                            bodyData = req.serialize();

                            JsonObject errorObject = new JsonObject();
                            errorObject.put("error_code_name", "402");
                            errorObject.put("error_msg_name", "no network connection");
                            error = errorObject;

                            if (bodyData != null) {
                                ByteArrayEntity bae = new ByteArrayEntity(bodyData);
                                ((HttpPost) httpRequest).setEntity(bae);
                            }
                        }
                        // end of text request

                        HttpParams params = new BasicHttpParams();
                        // Type 2 gets 90 s (90 × 1000 = 90000 ms) for connect and read and a 32 KB
                        // buffer; all other types get 45 s and 8 KB.
                        if (2 == req.getType()) {
                            HttpConnectionParams.setSoTimeout(params, 90 * 1000);
                            HttpConnectionParams.setConnectionTimeout(params, 90 * 1000);
                            HttpConnectionParams.setSocketBufferSize(params, 32 * 1024);
                        } else {
                            HttpConnectionParams.setSoTimeout(params, 45 * 1000); // timeout
                            HttpConnectionParams.setConnectionTimeout(params, 45 * 1000);
                            HttpConnectionParams.setSocketBufferSize(params, 8 * 1024);
                        }

                        // The prefix check is case-sensitive, and these params go only to the
                        // plain-http client; the https client comes from
                        // SystemUtil.getNewHttpClient with the request's context.
                        if (!req.getUrl().startsWith("https")) {
                            httpClient = new DefaultHttpClient(params);
                            LogUtil.LogMe("http connect to : " + req.getUrl(), null);
                        } else {
                            httpClient = SystemUtil.getNewHttpClient(req.getContext());
                            LogUtil.LogMe("https connect to : " + req.getUrl(), null);
                        }

                        // A proxy is set only when HttpProxy finds one for the active non-Wi-Fi
                        // network.
                        HttpHost proxy = HttpProxy.getProxyHttpHost(req.getContext());
                        if (null != proxy) {
                            httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                        }

                        httpRequest.removeHeaders("Expect");
                        HttpResponse httpResponse = httpClient.execute(httpRequest);
                        int responseCode = httpResponse.getStatusLine().getStatusCode();
                        LogUtil.LogMe("response code:" + responseCode, null);
                        // Only status 200 counts as success; any other code, even another 2xx,
                        // goes to the else branch below.
                        if (responseCode == HttpStatus.SC_OK) {
                            InputStream ins = httpResponse.getEntity().getContent();
                            // The body is decompressed only when the request asks for gzip.
                            if (req.useGzip()) {
                                ins = new GZIPInputStream(ins);

                            }
                            byte[] dataBuffer = JsonUtil.toByteArray(ins);
                            JsonValue resValue = null;
                            // Image types wrap the raw bytes under "img"; every other type is
                            // parsed by SystemUtil.deserialize, and a null result becomes a "400"
                            // error whose body is logged as UTF-8 text.
                            if (4 == req.getType()) {

                                resValue = SystemUtil.deserialize(dataBuffer, req);

                            } else if (1 == req.getType() || 3 == req.getType()) {
                                resValue = new JsonObject();
                                ((JsonObject) resValue).put("img", dataBuffer);
                            } else {
                                resValue = SystemUtil.deserialize(dataBuffer, req);

                            }
                            if (resValue == null) {

                                JsonObject errorObject1 = new JsonObject();
                                errorObject1.put("error_code_name", "400");
                                errorObject1.put("error_msg_name", "server response error,unknown response !");
                                LogUtil.LogMe("server response error,not a correct data format:"
                                        + (new String(dataBuffer, "UTF-8")),null);
                                error = errorObject1;


                            }
                            // The result is dropped once stop() has cleared running; the error
                            // paths below call the callback whatever the flags.
                            if (ns != null && running) {
                                if (resValue == null) {
                                    ns.response(req, error);
                                } else {

                                    ns.response(req, resValue);
                                }

                            }

                        } else {
                            JsonObject errorObject2 = new JsonObject();
                            // Here the code is the numeric HTTP status, such as 404, while the
                            // other error paths put strings.
                            errorObject2.put("error_code_name", responseCode);
                            errorObject2.put("error_msg_name", "Http response status code error!");
                            if (ns != null) ns.response(req, errorObject2);
                        }
                    } catch (UnknownHostException e) {
                        JsonObject errorObject3 = new JsonObject();
                        errorObject3.put("error_code_name", "402");
                        errorObject3.put("error_msg_name", " connection issue :" + e.getMessage());
                        if (ns != null) ns.response(req, errorObject3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (ns != null) {
                            LogUtil.LogMe("i guess the error should be here .....", null);
                            ns.response(req, error);
                        }

                    } finally {
                        if (httpClient != null) {
                            try {
                                // Shuts down the client's connections in every case; a failure
                                // here is only logged.
                                httpClient.getConnectionManager().shutdown();
                            } catch (Exception ex2) {
                                LogUtil.LogMe(ex2.getMessage(),null);
                            }
                        }
                    }
                }
            }// end of while
        }// end of run

    }// end of thread

}
