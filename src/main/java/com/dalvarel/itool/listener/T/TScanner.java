/*
 * A single callback, onScan, handed a context value of type T.
 */
package com.dalvarel.itool.listener.T;

public interface TScanner<T> {
    void onScan(T scContext);
}
