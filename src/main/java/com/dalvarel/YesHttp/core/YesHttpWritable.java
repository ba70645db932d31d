package com.dalvarel.YesHttp.core;

import java.io.OutputStream;

/**
 * A request that writes its own body.
 */
public interface YesHttpWritable {
    void write(OutputStream out);
}
