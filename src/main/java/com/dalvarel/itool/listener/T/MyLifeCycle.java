package com.dalvarel.itool.listener.T;

import com.dalvarel.itool.logs.TheLogger;

import java.util.List;

/**
 * What a lifecycle owner hands to MyTListener: its initializers, cleaners, scanners, the scanner
 * period and its logger.
 */
public interface MyLifeCycle<T> {
    void LoadInitializers(List<TInitializer<T>> initers);

    void LoadCleaners(List<TCleaner<T>> cleaners);

    void LoadScanner(List<TScanner<T>> scanners);

    long getScannerPeriod();

    TheLogger loadLogger();
}
