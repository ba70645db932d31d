package com.att.halox.common.core;

/**
 * The log an app hands to the SDK.
 */
public interface XLogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
