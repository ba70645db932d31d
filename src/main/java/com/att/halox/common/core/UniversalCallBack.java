package com.att.halox.common.core;

import com.att.halox.common.utils.MyError;

/**
 * Hears the outcome of a request: the response bean, or the error.
 */
public interface UniversalCallBack {
    void onSuccess(Object response);

    void OnFailed(MyError error);
}
