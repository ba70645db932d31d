package com.dalvarel.YesHttp.core;

import java.io.InputStream;

/**
 * What a request hands back.
 */
public interface Response {

    /**
     * Gets the body of a 200 answer, its length (-1 when unknown) and the request.
     */
    interface Listener {
        void onResponse(InputStream response, long contentLength, Request request);
    }

    /**
     * Gets the error of a request that failed or did not answer 200.
     */
    interface ErrorListener {
        void onErrorResponse(YesHttpError error);
    }
}
