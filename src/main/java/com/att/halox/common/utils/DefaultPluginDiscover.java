/*
 * Finds plugins among the app's own classes. It lists class names through
 * HaloXUtils.getAllClasses, loads each one, drops abstract ones, and gives every remaining class
 * to each ClzzProcessor along with the discovery listener. The processors decide what counts as a
 * plugin and report it to the listener.
 */
package com.att.halox.common.utils;

import android.content.Context;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.core.PluginDiscoveryListener;
import com.att.halox.common.pluginBoss.ClzzProcessor;

import java.lang.reflect.Modifier;
import java.util.List;

class DefaultPluginDiscover extends DroidDeviceLogicPluginFinder {
	/**
	 * This array may be null or may hold null entries; both cases are skipped.
	 */
	private final ClzzProcessor[] clzzProcessors;

	public DefaultPluginDiscover(final ClzzProcessor[] clzzProcessors) {
		this.clzzProcessors = clzzProcessors;
	}

	@Override
	public void doPluginDiscover(final Context context,
			final PluginDiscoveryListener pluginDiscoveryListener) {
		LogUtils.e(DefaultPluginManager.class.getSimpleName(),
				" in DefaultPluginDiscover .......");
		// Repeats the PC check of DroidDeviceLogicPluginFinder, so a direct call to
		// doPluginDiscover also stops on PC builds.
		if (ReleaseID.PC.equals(SdkConfiguration.make_Release)) {
			LogUtils.e(DefaultPluginManager.class.getSimpleName(),
					" in PC plateform,just giveup in discoverPlugin  .......");
			return;
		}

		if (context == null || pluginDiscoveryListener == null) {
			LogUtils.e(DefaultPluginManager.class.getSimpleName(),
					"context or PluginDiscoveryListener is null in discoverPlugin.......");
			return;
		}

		List<String> clzs = HaloXUtils.getAllClasses(context);
		if (clzs == null || clzs.isEmpty()) {
			LogUtils.e(DefaultPluginManager.class.getSimpleName(), "clzs is empty.....!");
			return;
		}

		LogUtils.d(DefaultPluginManager.class.getSimpleName(),
				"the size of clzs:" + clzs.size());
		for (String clz : clzs) {

			LogUtils.d(DefaultPluginManager.class.getSimpleName(),
					"the clz======>:" + clz);

			Class<?> clazz;
			try {
				// Class.forName also runs the class's static initializer.
				clazz = Class.forName(clz);
				final int modifiers = clazz.getModifiers();
				// Interfaces also carry the abstract modifier, so they are skipped here as well.
				if (Modifier.isAbstract(modifiers)) {
					LogUtils.e(DefaultPluginManager.class.getSimpleName(), clazz
							+ " is Abstract.....!");
					continue;
				}

				if (clzzProcessors != null && clzzProcessors.length > 0) {
					for (ClzzProcessor processor : clzzProcessors) {
						if (processor != null) {
							// Any exception from a processor other than the ones caught below ends
							// the whole scan.
							processor.processClazz(clazz, pluginDiscoveryListener);
						}
					}
				}
			} catch (ClassNotFoundException | LinkageError e) {
				// a class whose dependency is missing or whose static init fails is skipped
				LogUtils.e(DefaultPluginManager.class.getSimpleName(),
						e.getMessage());
			}
		}
	}

}
