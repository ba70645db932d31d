package com.dalvarel.IProtocol.log;

/**
 * The log that a host hands to its plugins.
 */
public interface UniversalLogSupporter {
    void w(String tag, String txt);

    void e(String tag, String txt);

    void d(String tag, String txt);

    void i(String tag, String txt);

    void v(String tag, String txt);
}
