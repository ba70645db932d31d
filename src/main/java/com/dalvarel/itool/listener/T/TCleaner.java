/*
 * A single callback, onClean, handed a context value of type T.
 */
package com.dalvarel.itool.listener.T;

public interface TCleaner<T> {
    void onClean(T scContext);
}
