/*
 * Logging contract with info, debug and error levels, each taking one message.
 */
package com.dalvarel.itool.logs;

public interface TheLogger {
    void info(String msg);

    void debug(String msg);

    void error(String msg);
}
