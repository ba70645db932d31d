package com.att.csoiam.mobilekey.network;

/**
 * interface to receive display progress situation of request.
 */
public interface INetProgressResponse extends INetResponse {

    /*
     * feedback progress state to caller.
     */
    public void progress(int progress);
}
