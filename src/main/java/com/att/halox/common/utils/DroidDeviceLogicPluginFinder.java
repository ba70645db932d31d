/*
 * Template for plugin finders. discoverPlugin logs, stops on a PC release, and otherwise hands the
 * context and listener to doPluginDiscover, which subclasses implement.
 */
package com.att.halox.common.utils;

import android.content.Context;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.core.PluginDiscoveryListener;

public abstract class DroidDeviceLogicPluginFinder implements PluginFinder {

	@Override
	public void discoverPlugin(final Context context_androidContext,
			final PluginDiscoveryListener pluginDiscoveryListener) {
		LogUtils.e(DefaultPluginManager.class.getSimpleName(),
				" in DroidDeviceLogicPluginFinder .......");
		if (ReleaseID.PC.equals(SdkConfiguration.make_Release)) {
			LogUtils.e(DefaultPluginManager.class.getSimpleName(),
					" in PC plateform,just giveup in DroidDeviceLogicPluginFinder  .......");
			return;
		}

		doPluginDiscover(context_androidContext, pluginDiscoveryListener);
	}

	/**
	 * Reached from discoverPlugin only after the PC check has passed.
	 */
	public abstract void doPluginDiscover(final Context context_androidContext,
			final PluginDiscoveryListener pluginDiscoveryListener);

}
