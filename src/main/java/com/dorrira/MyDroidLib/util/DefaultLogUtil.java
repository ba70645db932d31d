/*
 * A lazily created singleton DroidLogProvider whose five level methods each forward to the
 * matching MyLogUtil call.
 */
package com.dorrira.MyDroidLib.util;

public class DefaultLogUtil implements DroidLogProvider{
	/**
	 * Holds the one instance, created on the first getInstance call.
	 */
	private static DroidLogProvider logProvider = null;
	private DefaultLogUtil(){}
	public static DroidLogProvider getInstance(){
		if(logProvider == null){
			synchronized (DefaultLogUtil.class) {
				// Checked again under the lock so that two threads passing the outer check
				// together create only one instance.
				if(logProvider == null){
					logProvider = new DefaultLogUtil();
				}
			}
		}
		return logProvider;
	}
	
	
	@Override
	public void w(String tag, String msg) {
		MyLogUtil.w(tag, msg);
	}
	
	@Override
	public void e(String tag, String msg) {
		MyLogUtil.e(tag, msg);
	}
	
	@Override
	public void d(String tag, String msg) {
		MyLogUtil.d(tag, msg);
	}
	
	@Override
	public void i(String tag, String msg) {
		MyLogUtil.i(tag, msg);
	}
	
	@Override
	public void v(String tag, String msg) {
		MyLogUtil.v(tag, msg);
	}
}
