/*
 * Scanner callback that, given a Context, first cleans plugin files through PluginFilesCleaner and
 * then synchronizes plugins from remote configuration.
 */
package com.att.halox.common.pluginBoss;

import android.content.Context;

import com.att.halox.common.pluginBoss.RemoteConfigurations.PluginFilesCleaner;
import com.att.halox.common.pluginBoss.RemoteConfigurations.RemotePluginSynchronizer;
import com.dalvarel.itool.listener.T.TScanner;

public class HaloXInternalScannser implements TScanner<Context> {

	@Override
	public void onScan(Context context) {
		PluginFilesCleaner.cleanPlugin(context);
		RemotePluginSynchronizer.SynchronizePlugin(context);
	}

}
