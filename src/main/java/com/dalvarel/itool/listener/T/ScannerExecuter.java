/*
 * Exposes a list of scanners and a call that runs them.
 */
package com.dalvarel.itool.listener.T;

import java.util.List;

public interface ScannerExecuter<T> {
    List<TScanner<T>> getScanners();

    void runScaners();
}
