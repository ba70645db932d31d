package com.att.halox.common.utils;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with org.apache.http from httpclient 4.5.14: android-all holds a few old classes
 * of those packages (SSLSocketFactory among them) that would otherwise be taken first.
 */
public class ApacheHttpClientRunner extends RobolectricTestRunner {

    public ApacheHttpClientRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                // named as a class too: Robolectric's sandbox cache tells configurations apart by
                // their classes, not their packages
                .doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
                .build();
    }
}
