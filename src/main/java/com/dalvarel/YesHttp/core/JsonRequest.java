/*
 * Posts a JSON body. The internal observer sets Content-Type application/json on POST connections.
 * write sends the string from the subclass's JsonBodyBuilder when it is non-empty, and otherwise a
 * flat JSON object built from getParams. Either body is gzip-compressed when useGzip returns true.
 * When neither source has data, nothing is written and the error listener receives a YesHttpError.
 */
package com.dalvarel.YesHttp.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * @TODO json请求,自带处理post body部分
 */
public abstract class JsonRequest extends BaseRequest {

    /**
     * 请求头观察者
     */
    private final HttpObserver observer = new Request.HttpObserver() {
        @Override
        public void Observe(URLConnection uc) {
            //只有设置为Method.POST时才进行
            if (Method.POST != getmMethod()) {
                return;
            }
            // A null connection is skipped rather than failing.
            if (uc == null) {
                return;
            }
            //Content-Type: application/json
            uc.setRequestProperty("Content-Type", "application/json");
        }
    };

    /**
     * 构造POST方法处理json
     *
     * @param mUrl
     * @param response
     * @param observer
     * @param errorListener
     * @param log
     * @param protocol
     */
    public JsonRequest(String mUrl, Response.Listener response, Request.HttpObserver observer, Response.ErrorListener errorListener, Request.YesLog log, short protocol) {
        // The method is fixed to POST; the observer argument reaches the superclass, but
        // getHttpObserver returns the internal observer, so it is not used through that getter.
        super(Request.Method.POST, mUrl, response, observer, errorListener, log, protocol);
    }

    /**
     * 构造POST方法处理json,默认自动添加application/json头
     *
     * @param url
     * @param response
     * @param errorListener
     * @param log
     * @param protocol
     */
    public JsonRequest(String url, Response.Listener response, Response.ErrorListener errorListener, Request.YesLog log, short protocol) {
        this(url, response, null, errorListener, log, protocol);
    }

    /**
     * 构造Json需要在 getHttpObserver中添加请求头 getHeaders无用
     *
     * @return
     */
    @Override
    public Request.HttpObserver getHttpObserver() {
        return observer;
    }

    /**
     * 写json内容
     *
     * @param out
     */
    @Override
    public void write(OutputStream out) {

        //只有设置为Method.POST时才进行
        if (Method.POST != getmMethod()) {
            return;
        }

        try {

            //除了JsonBodyBuilder返回的json,getParams()同样有有些用户不知道json处理,仍然会重写getParams(),
            String jsonString = JsonBodyBuilder();

            //精简版
            if ((null != jsonString) && (jsonString.length() > 0)) {
                //写出
                getLog().d("the post data in  JsonRequest is:" + jsonString);

                // GZIPOutputStream.close finishes the compressed data and also closes out, while
                // the plain branch leaves out open.
                if (useGzip()) {
                    gZIPOutputStream = new GZIPOutputStream(out);
                    gZIPOutputStream.write(jsonString.getBytes("UTF-8"));
                    gZIPOutputStream.flush();
                    gZIPOutputStream.close();
                } else {
                    out.write(jsonString.getBytes("UTF-8"));
                }
                // Returning here means getParams is ignored whenever JsonBodyBuilder gives a
                // non-empty string.
                return;
            }

            //兼容版
            Map<String, String> params = getParams();
            // This point is reached only when JsonBodyBuilder returned null or an empty string.
            if ((null == params) || params.isEmpty()) {
                getLog().d("Params are null in Method.POST about JsonRequest,post body output give up ...");
                getErrorListener().onErrorResponse(new YesHttpError("JsonBodyBuilder() is returnning null value or getParams()returning the null parameters!"));

                return;
            }

            // Every value is written as a JSON string, and keys and values are both URL-encoded,
            // e.g. params a="x y" produce {"a":"x+y"}; quotes and backslashes become percent
            // escapes, and entries with null values are skipped.
            StringBuilder postData = new StringBuilder();
            postData.append("{");
            //循环拼接
            for (String key : params.keySet()) {

                if (params.get(key) != null) {
                    //key要加双引号，并且需要UrlEncode兼容
                    postData.append("\"");
                    postData.append(URLEncoder.encode(key, "UTF-8"));
                    postData.append("\"");
                    postData.append(":");
                    //value也要加双引号,并且UrlEncode兼容
                    postData.append("\"");
                    postData.append(URLEncoder.encode(params.get(key), "UTF-8"));
                    postData.append("\"");
                    //多对接
                    postData.append(",");
                }
            }
            //去掉最后一个 , (none when every value was null: the "{" stays)
            if (postData.length() > 1)
                postData.deleteCharAt(postData.length() - 1);
            postData.append("}");
            //写出
            getLog().d("the post data in  JsonRequestA is:" + postData.toString());

            if (useGzip()) {
                gZIPOutputStream = new GZIPOutputStream(out);
                gZIPOutputStream.write(postData.toString().getBytes("UTF-8"));
                gZIPOutputStream.flush();
                gZIPOutputStream.close();
            } else {
                out.write(postData.toString().getBytes("UTF-8"));
            }
        } catch (IOException ex) {
            // I/O failures are only logged; the error listener is not told.
            getLog().e("Exception in StringRequest write:" + ex.getMessage());
        }
    }

    /**
     * 子类必须实现,返回需要发送到请求的json字符串,格式务必要正确
     *
     * @return
     */
    public abstract String JsonBodyBuilder();

    /**
     * gzip对象
     */
    private GZIPOutputStream gZIPOutputStream;
}
