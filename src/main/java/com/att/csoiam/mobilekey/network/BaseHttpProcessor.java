package com.att.csoiam.mobilekey.network;

/********************************************************************************
 * The basic request processor, derived class need to override the functions below:
 * addRequest(INetRequest request, int priority)
 * cancel()
 * stop()
 *
 ********************************************************************************
 */
public abstract class BaseHttpProcessor implements INetProvider {
	
	/** routines for derived classes:
	 * 1) in this function, parser should do the connection to server for processing.
	 * 2) once up and done, parser should call @function NetRequest.messCallback(...).
	 * 3) failed, parser should call either @function NetRequest.fail() or @function NetRequest.httpCallback(...).
	 * 4) parser should destroy all resources used by a request once it processed, finished or failed.
	 * **/
	@Override
	public void addRequest(INetRequest request, int priority) {
	}

	/** routines for derived classes:
	 * 1)parser should process the cancel set, normally, it asks the parser update the request stage to "canceled";
	 * 2)if the stage is "canceled" already, parser can delete that;
	 * 3)notify this cancel request to client; 
	 */
	@Override
	public void cancel() {

	}


	/** 
	 * 1)the parser may have internal operation table, including the current process requests, history processed requests or fails;
	 * 2)for requests in processing stage, either close the client as soon as possible, or set flag to detect if received the 'stop'
	 * 3)for history table, clean all of elements;
	 * **/
	@Override
	public void stop() {
	}
	
}
