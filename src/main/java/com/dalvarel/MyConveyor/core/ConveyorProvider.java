/*
 * Takes a task request and runs it on its queue.
 */
package com.dalvarel.MyConveyor.core;

public interface ConveyorProvider {
    void execute(TaskRequest request);
}
