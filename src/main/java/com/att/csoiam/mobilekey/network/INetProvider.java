package com.att.csoiam.mobilekey.network;

/**
 * Queue for outgoing INetRequest objects, which callers later cancel or stop.
 */
public interface INetProvider{
    public void addRequest( INetRequest request);

    public void addRequest( INetRequest request, int priority);

    public void cancel();	// cancel all request that added in this instance

    public void exitme();

    public void stop();	// stop all request that added in this instance
}
