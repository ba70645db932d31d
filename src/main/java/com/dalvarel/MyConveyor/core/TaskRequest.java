package com.dalvarel.MyConveyor.core;

/**
 * A task and the queue it goes to.
 */
public interface TaskRequest {
    TaskType getTaskType();

    Tasker getTask();
}
