package com.dalvarel.YesHttp.core;

/**
 * The error of a request: the body of an answer other than 200, or what went wrong.
 */
public class YesHttpError extends Exception {
    public YesHttpError(String message) {
        super(message);
    }
}
