/*
 * Two tasks of the same type go to the shared MyConveyor singleton, a throwing one first and then
 * one that counts down a latch; the second must run for the test to pass.
 */
package com.dalvarel.MyConveyor.core;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A task that throws leaves its queue's worker running for the next task.
 */
public class MyConveyorTest {

    private static TaskRequest html(final Tasker task) {
        return new TaskRequest() {
            @Override
            public TaskType getTaskType() {
                return TaskType.TASK_TEXT_HTML;
            }

            @Override
            public Tasker getTask() {
                return task;
            }
        };
    }

    @Test
    public void theQueueGoesOnAfterAFailingTask() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        MyConveyor.getInstance().execute(html(() -> {
            throw new IllegalStateException("broken task");
        }));
        MyConveyor.getInstance().execute(html(done::countDown));
        // await gives false after five seconds without the countdown, so a stalled worker fails
        // the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
