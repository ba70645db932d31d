/*
 * The kinds of work a task request may name.
 */
package com.dalvarel.MyConveyor.core;

public enum TaskType {
    TASK_LOG, TASK_IMG_DOWNLOAD, TASK_IMG_UPLOAD, TASK_TEXT_HTML
}
