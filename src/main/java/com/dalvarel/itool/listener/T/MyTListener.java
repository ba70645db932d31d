/*
 * Runs a lifecycle for a context object of type T. On creation it gets a logger, falling back to
 * console output, and lets MyLifeCycle fill the initializer and scanner lists. It runs each
 * initializer on the context, then starts a Timer that keeps running every scanner against the
 * stored context. On destruction it first adds its own timer-cancelling cleaner, then lets
 * MyLifeCycle add more cleaners, runs them all and empties the three lists. TCreated must come
 * before TDestroyed, because the logger is only set there. A failing initializer, scanner or
 * cleaner is logged, and the loop goes on to the next one.
 */
package com.dalvarel.itool.listener.T;

import com.dalvarel.itool.logs.TheLogger;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyTListener<T> implements TListener <T>{
    /**
     * Logger
     */
    protected TheLogger logger;
    /**
     * Context from the latest TCreated; the timer task hands this same object to every scanner.
     */
    private T parameter;
    /**
     * Null until TCreated finds scanners, and null again after the timer cleaner cancels it.
     */
    private Timer triger;
    /**
     * Fallback scan period in milliseconds, used when getScannerPeriod returns zero or less.
     */
    private final long default_period = 15000L;
    /**
     * True while no timer is scheduled; TCreated clears it and the timer cleaner sets it again.
     */
    private boolean onetimeFlag = true;
    private final List<TInitializer<T>>initializers = new LinkedList<>();
    private  final List<TCleaner<T>>cleaners = new LinkedList<>();
    private final List<TScanner<T>>scanners = new LinkedList<>();

    private final MyLifeCycle<T>myLifeCycle;

    public MyTListener (MyLifeCycle<T>myLifeCycle){
        this.myLifeCycle = myLifeCycle;
    }

    @Override
    public void TCreated (T scContext) {
        this.parameter = scContext;

        logger = myLifeCycle.loadLogger();
        // The fallback logger sends info and debug to standard output and error to standard error.
        if(logger == null){
            logger = new TheLogger() {
                @Override
                public void info (String message) {
                    System.out.println(message);
                }

                @Override
                public void debug (String message) {
                    System.out.println(message);
                }

                @Override
                public void error (String errMessage) {
                    System.err.println(errMessage);
                }
            };

        }

        // MyLifeCycle fills the list in place; entries stay until TDestroyed clears the list.
        myLifeCycle.LoadInitializers(initializers);

        logger.debug("initializers:" + initializers);
        if (initializers != null && initializers.size() > 0) {
            logger.debug("initializers length:" + initializers.size());
            for (TInitializer<T> initializer : initializers) {
                if (initializer == null) {
                    logger.debug("initializer is null!");
                    continue;
                }
                logger.debug("invoking initializer:" + initializer);
                // Each initializer gets its own try block, so one failure doesn't skip the rest;
                // only the exception message is logged.
                try {
                    initializer.onInit(scContext);
                } catch (Exception e) {
                    logger.error("Error happen when invoking initializer:" + initializer + ",error is:" + e.getMessage());
                }
                logger.debug("invoking initializer:" + initializer + " done!");
            }
        }

        myLifeCycle.LoadScanner(scanners);
        logger.debug("scanners:" + scanners);
        // the scanner timer is started only once per listener
        if (onetimeFlag && scanners != null && scanners.size() > 0) {
            onetimeFlag = false;
            logger.debug("scanners size:" + scanners.size());
            triger = new Timer();
            long scPeriod = myLifeCycle.getScannerPeriod();
            // Example: a period of 0 or -1 gives 15000 ms, and 5000 gives 5000 ms.
            long period = scPeriod <= 0 ? default_period : scPeriod;
            // The first scan runs after 3000 ms, then every period ms, on the Timer's own
            // background thread.
            triger.schedule(new RemindTask(),3000,period);
        }

    }

    @Override
    public void TDestroyed (T scContext) {

        // cancels the scanner timer
        cleaners.add(new TCleaner<T>() {

            @Override
            public void onClean (T scContext) {
                // Covers a TCreated that found no scanners, or a timer already cancelled.
                if (triger == null) {
                    return;
                }
                triger.cancel();
                triger=null;
                // a later TCreated schedules the scanners again
                onetimeFlag = true;
            }
        });
        myLifeCycle.LoadCleaners(cleaners);
        logger.debug("cleaners:" + cleaners);
        if (cleaners != null && cleaners.size() > 0) {
            logger.debug("cleaners length:" + cleaners.size());
            for (TCleaner<T> cleaner : cleaners) {
                if (cleaner == null) {
                    logger.debug("cleaner is null!");
                    continue;
                }
                logger.debug("invoking cleaner:" + cleaner);
                try {
                    cleaner.onClean(scContext);
                } catch (Exception e) {
                    logger.error("Error happen when invoking cleaner:" + cleaner + ",error is:" + e.getMessage());
                }
                logger.debug("invoking cleaner:" + cleaner + " done!");
            }
        }

        // the cleaner above reset onetimeFlag, so a later TCreated refills these lists and starts
        // the timer again.
        initializers.clear();
        cleaners.clear();
        scanners.clear();

    }

    /**
     * Runs on the timer thread and reads the enclosing listener's scanners list and parameter
     * field directly.
     */
    class RemindTask extends TimerTask implements ScannerExecuter<T> {

        @Override
        public void run () {
            runScaners();
        }

        @Override
        public List<TScanner<T>> getScanners () {
            return scanners;
        }

        @Override
        public void runScaners () {

            if (getScanners() == null) {
                return;
            }
            // Each non-null scanner is called with the context stored by TCreated, not with any
            // later value.
            for (TScanner scanner : getScanners()) {
                if (scanner == null) {
                    continue;
                }
                logger.info("run scanner:" + scanner);
                try {
                    scanner.onScan(parameter);
                } catch (Exception e) {
                    logger.error("error happen when invoking scanner:" + scanner + ",error is:" + e.getMessage());
                }
                logger.info("run scanner:" + scanner + " done!");
            }
        }
    }
}
