/*
 * Sends a tag and message to the SDLogWriter plugin through DefaultPluginManager inside a
 * HeavyTaskRunner task. A null context, or a tag or message that SystemUtil.isTxtEmpty rejects, is
 * dropped before any task is queued.
 */
package com.att.halox.common.utils;

import android.content.Context;

import com.dalvarel.MyConveyor.core.Tasker;
import com.dalvarel.itool.SystemUtil;

public class RunTimeLoggerProvider {
	private final static String pluginID = "SDLogWriter";

	public static void d(final Context context, final String tag, final String msg){
		if(context == null || SystemUtil.isTxtEmpty(tag) || SystemUtil.isTxtEmpty(msg)) return;
		HeavyTaskRunner.runTask(new Tasker() {
			@Override
			public void onTask() {
				DefaultPluginManager.getHaloXPluginManager(context).invokePlugin(context, pluginID, tag, msg);
			}
		});
	}
}
