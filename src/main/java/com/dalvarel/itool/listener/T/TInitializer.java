/*
 * A single callback, onInit, handed a context value of type T.
 */
package com.dalvarel.itool.listener.T;

public interface TInitializer<T> {
    void onInit(T scContext);
}
