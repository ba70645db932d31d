package com.dalvarel.MyConveyor.core;

/**
 * The work of one task, run on a conveyor thread.
 */
public interface Tasker {
    void onTask();
}
