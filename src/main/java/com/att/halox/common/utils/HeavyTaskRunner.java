/*
 * Wraps a Tasker in a TaskRequest of type TASK_TEXT_HTML and hands it to MyConveyor's shared
 * instance, which then calls the Tasker's onTask.
 */
package com.att.halox.common.utils;

import com.dalvarel.MyConveyor.core.MyConveyor;
import com.dalvarel.MyConveyor.core.TaskRequest;
import com.dalvarel.MyConveyor.core.TaskType;
import com.dalvarel.MyConveyor.core.Tasker;

public class HeavyTaskRunner {

	static public void runTask(final Tasker tasker){

		MyConveyor.getInstance().execute(new TaskRequest() {

			@Override
			public TaskType getTaskType() {

				return TaskType.TASK_TEXT_HTML;
			}

			@Override
			public Tasker getTask() {
				return tasker;
			}

		});
	}
}
