/*
 * Describes one HTTP request: a method code, a URL, a protocol code, result and error listeners,
 * an optional connection observer and an optional logger, all fixed at construction. Subclasses
 * supply parameters, headers, a response-code handler, timeouts, the gzip choice and the HTTP
 * version through the abstract getters. The shorter constructors chain down to the seven-argument
 * one, filling in GET, HTTP and nulls for whatever they omit.
 */
package com.dalvarel.YesHttp.core;

import java.net.URLConnection;
import java.util.Map;

/**
 * @TODO 这是处理HTTP请求的抽象对象
 */
public abstract class Request {

    /**
     * @TODO 日志记录者，让用户自己去实现
     */
    public interface YesLog {

        //此五类对应于:Log.v(String, String), Log.d(String, String),
       //Log.i(String, String), Log.w(String, String), Log.e(String, String)
        public void v(String msg);

        public void d(String msg);

        public void i(String msg);

        public void w(String msg);

        public void e(String msg);
    }

    /**
     * @TODO 定义支持的HTTP请求方法。
     */
    public interface Method {

        /**
         * Methods are plain short codes rather than an enum, so a constructor accepts any short;
         * the subclasses here compare getmMethod() with POST.
         */
        public static final short DEPRECATED_GET_OR_POST = -1;
        public static final short GET = 0;
        public static final short POST = 1;
        public static final short PUT = 2;
        public static final short DELETE = 3;
        public static final short HEAD = 4;
        public static final short OPTIONS = 5;
        public static final short TRACE = 6;
        public static final short PATCH = 7;

    }

    /**
     * @TODO 用于处理HTTP或者HTTPS请求。
     */
    public interface Protocol {

        //用于处理HTTP
        public static final short HTTP = 0;
        //用于处理一般HTTPS
        public static final short HTTPS = 1;
        //用于处理信任所有证书的HTTPS
        public static final short HTTPS_IGNORE_CERT = 2;
    }

    /**
     * 内容编码
     */
    public static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

    /**
     * 详细调用方法请看Method接口.
     */
    private final short mMethod;

    /**
     * 目标url
     */
    private final String mUrl;

    /**
     * 当请求完成调用函数
     */
    private final Response.Listener response;

    /**
     * 当请求产生错误调用函数
     */
    private final Response.ErrorListener errorListener;

    /**
     * 用于Http观察者
     */
    private final HttpObserver httpObserver;

    /**
     * 协议class
     */
    private final short protocol;

    /**
     * 日志,默认不启用
     */
    private final YesLog log;

    //get与post,带默认参数
    public Request(String url, Response.Listener response) {
        // Defaults are GET, no error listener, no log, plain HTTP and no observer.
        this(Method.GET, url, response, null, null, Protocol.HTTP);
    }

    //带者错误处理
    public Request(String url, Response.Listener response, Response.ErrorListener errorListener) {
        this(Method.GET, url, response, errorListener, null, Protocol.HTTP);
    }

    //get与post详参,默认没有日志
    public Request(short method, String url, Response.Listener response, Response.ErrorListener errorListener, YesLog log, short protocol) {
        // This passes a null observer, so getHttpObserver returns null unless a subclass overrides
        // it.
        this(method, url, response, null, errorListener, log, protocol);
    }

    //加入Http观察者,内部使用
    public Request(short method, String url, Response.Listener response, HttpObserver observer, Response.ErrorListener errorListener, YesLog log, short protocol) {
        // This is the only place the fields are set, and all of them are final, so a request
        // cannot be retargeted after construction.
        this.mMethod = method;
        this.mUrl = url;
        this.response = response;
        this.errorListener = errorListener;
        this.log = log;
        this.protocol = protocol;
        this.httpObserver = observer;
    }

    /**
     * @return the log
     */
    public YesLog getLog() {
        // Returns null when the constructor got no logger.
        return log;
    }

    /**
     * @return the mUrl
     */
    public String getmUrl() {
        return mUrl;
    }

    /**
     * @return the mMethod
     */
    public short getmMethod() {
        return mMethod;
    }

    /**
     * @return the protocol
     */
    public short getProtocol() {
        return protocol;
    }

    /**
     * @return the response
     */
    public Response.Listener getResponse() {
        return response;
    }

    /**
     * @return the errorListener
     */
    public Response.ErrorListener getErrorListener() {
        return errorListener;
    }

    /**
     * 允许子类对Http观察者进行处理
     *
     * @return
     */
    public HttpObserver getHttpObserver() {
        // FileUploadRequest and JsonRequest override this to return their own observer.
        return httpObserver;
    }

    /**
     * 返回请求参数
     *
     * @return
     */
    public abstract Map<String, String> getParams();

    /**
     * 获取Http头信息
     *
     * @return
     */
    public abstract Map<String, String> getHeaders();

    /**
     * 处理Http响应码
     *
     */
    public abstract ResponseCodeHandler getCodeHandler();

    /**
     * @TODO Http连接用处
     * @return
     */
    public abstract int getReadTimeout();

    /**
     * @TODO Http连接用处
     * @return
     */
    public abstract int getConnectTimeout();

    /**
     * @TODO 如果使用gzip传输呢？
     * @return true用，false不用
     */
    public abstract boolean useGzip();

    /**
     * @TODO 观察者,如果有需要为Http添加处理
     */
    public interface HttpObserver {

        /**
         * Receives the connection so it can set request properties; URLConnection accepts these
         * only before it connects, so this must be called before the connection is opened.
         */
        public void Observe(URLConnection httpuc);
    }
    
    /**
     * 返回HTTP版本
     * @return 
     */
    public abstract int getVersion();
}
