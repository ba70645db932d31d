/*
 * Checks that AppCrashLogColloector.onInit replaces the process-wide default uncaught-exception
 * handler with one of its own nested classes, and puts the previous handler back afterwards.
 */
package com.att.halox.common.utils.inits;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crash-log initializer installs its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class InitializersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCrashHandlerIsInstalled() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            new AppCrashLogColloector().onInit(app);
            // The handler is recognised by its enclosing class, so any class nested in
            // AppCrashLogColloector passes.
            assertEquals(AppCrashLogColloector.class, Thread.getDefaultUncaughtExceptionHandler().getClass().getEnclosingClass());
        } finally {
            // The default handler is shared by the whole process, so restoring it in finally keeps
            // it for later tests even when the assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
