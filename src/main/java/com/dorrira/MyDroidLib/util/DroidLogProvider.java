/*
 * A logging contract with one method per level, taking a tag and a message.
 */
package com.dorrira.MyDroidLib.util;

public interface DroidLogProvider {
	public void d(String tag, String msg);
	public void e(String tag, String msg);
	public void i(String tag, String msg);
	public void v(String tag, String msg);
	public void w(String tag, String msg);
}
