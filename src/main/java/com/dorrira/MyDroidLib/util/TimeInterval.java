package com.dorrira.MyDroidLib.util;

/**
 * A period in milliseconds.
 */
public interface TimeInterval {
    long getInterval();
}
