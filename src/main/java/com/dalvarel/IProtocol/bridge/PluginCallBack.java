package com.dalvarel.IProtocol.bridge;

import com.dalvarel.IProtocol.log.UniversalLogSupporter;

/**
 * What a host hands to a plugin it invokes: a log, up to four parameters and the listener for the
 * plugin's answer.
 */
public interface PluginCallBack {
    UniversalLogSupporter logProvider();

    String parameter1();

    String parameter2();

    String parameter3();

    String parameter4();

    ResponseListener loadListener();
}
