package com.dalvarel.YesHttp.core;

import java.util.Map;

/**
 * @TODO 基本请求,后续的StringRequest,JsonRequest,FormRequest,FileUploadRequest,FileDownLoadResponse 都基于此对象进行扩展,默认无查询参数，头信息及cookie
 */
public abstract class BaseRequest extends Request implements YesHttpWritable {

    /**
     * 包括所有的参数,但不包括Method.POST属性下的请求,建议方法为Method.GET或其它的请求方式时才使用此，其它方式请使用相应方式下的集成对象
     *
     * @return
     */
    @Override
    public Map<String, String> getParams() {
        // Null means no query parameters. Subclasses override this to add some.
        return null;
    }

    /**
     * 包括所有头信息
     *
     * @return
     */
    @Override
    public Map getHeaders() {
        // Null means no extra headers.
        return null;
    }

    /**
     * 处理http响应码,默认不处理
     */
    @Override
    public ResponseCodeHandler getCodeHandler() {
        return null;
    }

    /**
     * 返回默认读取超时时间,也可根据需要覆盖
     *
     * @return
     */
    @Override
    public int getReadTimeout() {
        // 45 * 1000 = 45000, which is 45 seconds when read as milliseconds.
        return 45 * 1000;
    }

    /**
     * 返回默认连接超时时间,也可根据需要覆盖
     *
     * @return
     */
    @Override
    public int getConnectTimeout() {
        return 45 * 1000;
    }

    /**
     * 默认不压缩
     *
     * @return
     */
    @Override
    public boolean useGzip() {
        return false;
    }

    /**
     * @param method
     * @param url
     * @param response
     * @param errorListener
     * @param log
     * @param protocol
     */
    public BaseRequest(short method, String url, Response.Listener response, Response.ErrorListener errorListener, YesLog log, short protocol) {
        super(method, url, response, errorListener, log, protocol);
    }

    /**
     * @param mMethod
     * @param mUrl
     * @param response
     * @param observer
     * @param errorListener
     * @param log
     * @param protocol
     */
    public BaseRequest(short mMethod, String mUrl, Response.Listener response, Request.HttpObserver observer, Response.ErrorListener errorListener, Request.YesLog log, short protocol) {
        super(mMethod, mUrl, response, observer, errorListener, log, protocol);
    }

    /**
     * @param url
     * @param response
     * @param errorListener
     * @TODO 主要用于以下情况的调用,method,errorListener,protocol,其它参数值全部来自于默认.
     */
    public BaseRequest(String url, Response.Listener response, Response.ErrorListener errorListener) {
        // Defaults are GET, no log and plain HTTP.
        this(Method.GET, url, response, errorListener, null, Protocol.HTTP);
    }

    /**
     * @param url
     * @param response
     * @TODO 主要用于以下情况的调用,method,errorListener,protocol,其它参数值全部来自于默认.
     */
    public BaseRequest(String url, Response.Listener response) {
        // Unlike the three-argument form, this leaves the error listener null as well.
        super(url, response);
    }

    /**
     * 返回HTTP版本,默认为-1
     *
     * @return 需要用到哪一个版本
     */
    @Override
    public int getVersion() {
        // -1 is what a subclass gets when it does not pick an HTTP version.
        return -1;
    }
}
