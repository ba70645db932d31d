package com.dalvarel.YesHttp.core;

/**
 *
 * @TODO 基本处理父类
 */
public abstract class BaseHttpEngine implements HttpEngine {

    /**
     * 当前的请求实体
     */
    protected Request mRequest;

    /**
     * 日志
     */
    private Request.YesLog yesLog;

    /**
     * 初始化变量
     *
     * @param request
     */
    protected void initVars(Request request) {
        //获取logger,初始化logger
        yesLog = request.getLog();
        //设置请求实体
        mRequest = request;
    }

    /**
     * 用来输出debug消息
     *
     * @param msg
     */
    protected void Log(String msg) {
        // Logging is optional. With no YesLog on the request, debug messages are simply dropped.
        if (yesLog == null) {
            return;
        }
        yesLog.d(msg);
    }
}
