/*
 * An inline MyLifeCycle supplies initializers and cleaners, the first of each throwing. TCreated
 * and TDestroyed are then called once each on a listener built from it. The list ran must end with
 * exactly one init line and one clean line, in that order.
 */
package com.dalvarel.itool.listener.T;

import static org.junit.Assert.assertEquals;

import com.dalvarel.itool.logs.TheLogger;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MyTListenerTest {

    @Test
    public void failingInitializerOrCleanerDoesNotStopTheRest() {
        final List<String> ran = new ArrayList<>();
        MyLifeCycle<String> lifeCycle = new MyLifeCycle<String>() {
            @Override
            public void LoadInitializers(List<TInitializer<String>> initers) {
                initers.add(c -> { throw new IllegalStateException("broken"); });
                // A null entry sits between the throwing and the working initializer, so it must
                // be passed over too.
                initers.add(null);
                initers.add(c -> ran.add("init " + c));
            }

            @Override
            public void LoadCleaners(List<TCleaner<String>> cleaners) {
                cleaners.add(c -> { throw new IllegalStateException("broken"); });
                cleaners.add(c -> ran.add("clean " + c));
            }

            @Override
            public void LoadScanner(List<TScanner<String>> scanners) {
            }

            @Override
            public long getScannerPeriod() {
                return 0;
            }

            // No logger and no scanners are supplied, so the thrown exceptions must be handled
            // without either.
            @Override
            public TheLogger loadLogger() {
                return null;
            }
        };
        MyTListener<String> listener = new MyTListener<>(lifeCycle);
        listener.TCreated("created");
        listener.TDestroyed("destroyed");
        assertEquals("[init created, clean destroyed]", ran.toString());
    }
}
