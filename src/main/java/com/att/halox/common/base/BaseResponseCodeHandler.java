/*
 * Base for response-code handlers, offering a check for the redirect codes in codes and a debug
 * dump of a named string list.
 */
package com.att.halox.common.base;

import com.dalvarel.YesHttp.core.ResponseCodeHandler;

import java.util.List;

public abstract class BaseResponseCodeHandler implements ResponseCodeHandler {
    private final String[] codes = {"301", "302"};


    protected boolean allowedCode(String code) {
        // Null or empty input is rejected before the loop; any other code matches only by exact
        // string equality.
        if ("".equals(code) || code == null) {
            return false;
        }
        for (String tmp : codes) {
            if (tmp.equals(code)) {
                return true;
            }
        }
        return false;
    }

    protected void printList(String name, List<String> list) {
        if (list == null) {
            return;
        }
        for (String entry : list) {
            HaloXCommonCore.yeslog.d(name + ":" + entry);
        }
    }
}
