/*
 * Keeps one process-wide registry of plugins and runs them by ID. The first getHaloXPluginManager
 * call builds the singleton, whose constructor runs the class-scanning finder and then the
 * local-dex finder. Both finders report to pluginDiscoveryListener, which fills two static maps:
 * one of IPlugin instances and one of reflective BridgeReflect plugins. invokePlugin looks up an
 * ID in those maps and reports progress to a PluginListener data object. runScanner rescans the
 * local-dex plugins and runs every IPlugin whose ID starts with "IntervalScanner".
 */
package com.att.halox.common.utils;

import android.content.Context;

import com.att.halox.common.bridge.BridgeReflect;
import com.att.halox.common.conf.PluginStatus;
import com.att.halox.common.core.HaloXPluginManager;
import com.att.halox.common.core.PluginDiscoveryListener;
import com.att.halox.common.core.PluginListener;
import com.att.halox.common.pluginBoss.ClazzUtils;
import com.att.halox.common.pluginBoss.HaloXLocalDexPluginFinder;
import com.att.halox.common.pluginBoss.PluginMemeryUninstaller;
import com.dalvarel.IProtocol.bridge.IPlugin;
import com.dalvarel.IProtocol.bridge.PluginCallBack;
import com.dalvarel.IProtocol.bridge.ResponseListener;
import com.dalvarel.IProtocol.log.UniversalLogSupporter;
import com.dalvarel.itool.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class DefaultPluginManager implements HaloXPluginManager {
	/**
	 * Set by the first getHaloXPluginManager call and returned unchanged afterwards; the context
	 * passed to later calls is ignored.
	 */
	private static HaloXPluginManager haloXPluginManager;
	/**
	 * Assigned only in the constructor. runScanner reads it, so the manager must be created before
	 * runScanner is called.
	 */
	private static PluginFinder remotePluginFinder;
	/**
	 * Holds plugins found as plain objects, keyed by getPlugin_id(); their runPlugin method is
	 * called through reflection.
	 */
	private static final Map<String, BridgeReflect> obj_plugins = new HashMap<String, BridgeReflect>();
	/**
	 * Holds plugins that implement IPlugin, keyed by PluginID(). This map is checked before
	 * obj_plugins, so an ID present in both runs the IPlugin.
	 */
	private static final Map<String, IPlugin> iPlugins = new HashMap<String, IPlugin>();
	/**
	 * Drops the ID from both maps and ignores an empty ID. Afterwards isPluginAvaiable reports
	 * false for that ID until a rescan finds it again.
	 */
	public static PluginMemeryUninstaller pluginMemeryUninstaller = new PluginMemeryUninstaller() {

		@Override
		public void uninstallPlugin(final String pluginID) {
			if (SystemUtil.isTxtEmpty(pluginID)) {
				return;
			}
			iPlugins.remove(pluginID);
			obj_plugins.remove(pluginID);
		}
	};
	/**
	 * Forwards each log level unchanged to the matching LogUtils method.
	 * DebugEndPointPluginInitializer and runScanner hand this supporter to plugins.
	 */
	public static final UniversalLogSupporter LOG_SUPPORTER = new UniversalLogSupporter() {

		@Override
		public void w(final String tag_androidLog, final String txtLog) {
			LogUtils.w(tag_androidLog, txtLog);
		}

		@Override
		public void e(final String tag_androidLog, final String txtLog) {
			LogUtils.e(tag_androidLog, txtLog);
		}

		@Override
		public void d(final String tag_androidLog, final String txtLog) {
			LogUtils.d(tag_androidLog, txtLog);
		}

		@Override
		public void i(final String tag_androidLog, final String txtLog) {
			LogUtils.i(tag_androidLog, txtLog);
		}

		@Override
		public void v(final String tag_androidLog, final String txtLog) {
			LogUtils.v(tag_androidLog, txtLog);
		}

	};
	private static final PluginDiscoveryListener pluginDiscoveryListener = new PluginDiscoveryListener() {

		@Override
		public void onXPluginFound(final IPlugin x) {
			// HashMap.put replaces an earlier entry with the same ID. Because the local-dex finder
			// runs after the class scan, its plugin wins when IDs clash.
			iPlugins.put(x.PluginID(), x);
		}

		@Override
		public void onObjectBasedPluginFound(final BridgeReflect bridgeReflect) {
			obj_plugins.put(bridgeReflect.getPlugin_id(), bridgeReflect);
		}
	};

	public PluginDiscoveryListener getPluginDiscoveryListener() {
		return pluginDiscoveryListener;
	}

	private final Context context;
	private final PluginFinder jarPluginFinder;

	/**
	 * Both finders are called from the constructor, before getHaloXPluginManager returns the new
	 * manager.
	 */
	private DefaultPluginManager(final Context context_androidContext) {
		this.context = context_androidContext;
		this.jarPluginFinder = new DefaultPluginDiscover(
				ClazzUtils.getClzzProcessors());
		remotePluginFinder = new HaloXLocalDexPluginFinder();

		initPlugins();
	}

	public static HaloXPluginManager getHaloXPluginManager(
			final Context context_androidContext) {
		if (haloXPluginManager == null) {
			haloXPluginManager = new DefaultPluginManager(
					context_androidContext);
		}
		return haloXPluginManager;
	}

	private void initPlugins() {
		jarPluginFinder.discoverPlugin(context, pluginDiscoveryListener);
		remotePluginFinder.discoverPlugin(context, pluginDiscoveryListener);
	}

	/**
	 * Status calls go to data_bulkObject only when it is a PluginListener. For a found plugin, the
	 * listener sees PLUGIN_PREPROCESS, then PLUGIN_FOUND, then PLUGIN_INVOKE_COMPLETE. For an
	 * unknown ID it sees PLUGIN_PREPROCESS, then PLUGIN_NOT_FOUND; for an empty ID it sees only
	 * PLUGIN_NOT_FOUND. The plugin's return value is only logged.
	 */
	@Override
	public void invokePlugin(final Context context_androidContext,
			final String targetPlugin_pluginID, final String flag,
			final Object data_bulkObject) {
		LogUtils.d(DefaultPluginManager.class.getSimpleName(),
				"plugin details XPlugin:" + iPlugins.size()
						+ ",independent Plugins:" + obj_plugins.size());
		if (SystemUtil.isTxtEmpty(targetPlugin_pluginID)) {
			if (data_bulkObject != null
					&& data_bulkObject instanceof PluginListener) {
				((PluginListener) data_bulkObject)
						.onPluginStatus(PluginStatus.PLUGIN_NOT_FOUND);
			}

			LogUtils.e(DefaultPluginManager.class.getSimpleName(),
					"pluginID is null in invokePlugin...");
			return;
		}

		// A null data object is only logged; the plugin still runs, with null as its data.
		if (data_bulkObject == null) {
			LogUtils.e(
							DefaultPluginManager.class.getSimpleName(),
							"the fourth paramter of OAuthContext.invokePlugin(Context context,String pluginID,String flag,Object data) is null! not going to delivery response by PluginCallBack callback!");
		}

		if (data_bulkObject != null
				&& data_bulkObject instanceof PluginListener) {
			((PluginListener) data_bulkObject)
					.onPluginStatus(PluginStatus.PLUGIN_PREPROCESS);
		}

		IPlugin iplugin = iPlugins.get(targetPlugin_pluginID);
		if (iplugin != null) {
			if (data_bulkObject != null
					&& data_bulkObject instanceof PluginListener) {
				LogUtils.d(DefaultPluginManager.class.getSimpleName(),
						"pluginListener invoking PluginStatus.PLUGIN_FOUND in targetPlugin");
				((PluginListener) data_bulkObject)
						.onPluginStatus(PluginStatus.PLUGIN_FOUND);
			}
			LogUtils.d(DefaultPluginManager.class.getSimpleName(),
					"found the plugin :" + targetPlugin_pluginID
							+ ",start to invoke the plugin....");
			// Exceptions thrown by an IPlugin are not caught here and reach the caller.
			Object response = iplugin.runPlugin(flag, context_androidContext,
					data_bulkObject);
			LogUtils.d(DefaultPluginManager.class.getSimpleName(),
					"plugin invoking Successfully,invokePlugin response is:"
							+ response);
			if (data_bulkObject != null
					&& data_bulkObject instanceof PluginListener) {
				LogUtils.d(DefaultPluginManager.class.getSimpleName(),
						"pluginListener invoking PluginStatus.PLUGIN_FOUND in targetPlugin");
				((PluginListener) data_bulkObject)
						.onPluginStatus(PluginStatus.PLUGIN_INVOKE_COMPLETE);
			}
			return;
		}

		BridgeReflect bridgeReflect = obj_plugins.get(targetPlugin_pluginID);
		if (bridgeReflect == null) {
			LogUtils.e(
							DefaultPluginManager.class.getSimpleName(),
							"bridgeReflect is null in invokePlugin,invalid pluginID:"
									+ targetPlugin_pluginID
									+ " or plugin is not installed in your project,please copy the proper plugin jar file and past into your libs directory!");
			if (data_bulkObject != null
					&& data_bulkObject instanceof PluginListener) {
				LogUtils.d(DefaultPluginManager.class.getSimpleName(),
						"pluginListener invoking PluginStatus.PLUGIN_NOT_FOUND  in bridgeReflect");
				((PluginListener) data_bulkObject)
						.onPluginStatus(PluginStatus.PLUGIN_NOT_FOUND);
			}
			return;
		}

		try {
			if (data_bulkObject != null
					&& data_bulkObject instanceof PluginListener) {
				LogUtils.d(DefaultPluginManager.class.getSimpleName(),
						"pluginListener invoking PluginStatus.PLUGIN_FOUND  in bridgeReflect");
				((PluginListener) data_bulkObject)
						.onPluginStatus(PluginStatus.PLUGIN_FOUND);
			}
			LogUtils.d(DefaultPluginManager.class.getSimpleName(),
					"found the plugin IMethod,start to invoke the plugin....");
			// Calls the plugin's method on its own object with (flag, context, data), the same
			// arguments an IPlugin receives.
			Object obj_output = bridgeReflect.getlMethod_runPlugin().invoke(
					bridgeReflect.getObjectItself(), flag,
					context_androidContext, data_bulkObject);
			LogUtils.d(DefaultPluginManager.class.getSimpleName(),
					"plugin invoking Successfully on IMethod ,response is:"
							+ obj_output);
			if (data_bulkObject != null
					&& data_bulkObject instanceof PluginListener) {
				LogUtils.d(
						DefaultPluginManager.class.getSimpleName(),
						"pluginListener invoking PluginStatus.PLUGIN_INVOKE_COMPLETE  in bridgeReflect");
				((PluginListener) data_bulkObject)
						.onPluginStatus(PluginStatus.PLUGIN_INVOKE_COMPLETE);
			}
		} catch (IllegalAccessException e) {
			// On any of these reflection failures, the error message is only logged and the
			// listener gets no PLUGIN_INVOKE_COMPLETE.
			LogUtils.e(DefaultPluginManager.class.getSimpleName(),
					e.getMessage());
		} catch (IllegalArgumentException e) {
			LogUtils.e(DefaultPluginManager.class.getSimpleName(),
					e.getMessage());
		} catch (InvocationTargetException e) {
			LogUtils.e(DefaultPluginManager.class.getSimpleName(),
					e.getMessage());
		}
	}

	@Override
	public void destroyPlugin(final Context context_androidContext) {

	}

	/**
	 * Returns true when either map holds the ID.
	 */
	@Override
	public boolean isPluginAvaiable(final String targetPlugin_pluginID) {
		IPlugin iplugin = iPlugins.get(targetPlugin_pluginID);
		if (iplugin != null) {
			return true;
		}
		BridgeReflect bridgeReflect = obj_plugins.get(targetPlugin_pluginID);
		if (bridgeReflect == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Rescans only through the local-dex finder, adding or replacing entries, then runs the
	 * matching IPlugins. Object-based plugins are never run here.
	 */
	public static void runScanner(final Context context_androidContext,
			final String flag) {
		remotePluginFinder.discoverPlugin(context_androidContext,
				pluginDiscoveryListener);
		// With no IPlugin registered there is nothing to run, so the callback is not built.
		if (iPlugins.isEmpty()) {
			return;
		}
		// One callback is shared by every scanner run. It gives plugins the LogUtils-backed
		// supporter, but no response listener and no parameters.
		PluginCallBack callBack = new PluginCallBack() {

			@Override
			public UniversalLogSupporter logProvider() {
				return LOG_SUPPORTER;
			}

			@Override
			public String parameter4() {
				return null;
			}

			@Override
			public String parameter3() {
				return null;
			}

			@Override
			public String parameter2() {
				return null;
			}

			@Override
			public String parameter1() {
				return null;
			}

			@Override
			public ResponseListener loadListener() {
				return null;
			}
		};
		Set<String> ids = iPlugins.keySet();
		for (String id : ids) {
			if (SystemUtil.isTxtEmpty(id)) {
				continue;
			}
			String IntervalScannerID = "IntervalScanner";
			// Only IDs with this prefix are run, for example "IntervalScannerA"; all other IDs are
			// skipped.
			if (id.startsWith(IntervalScannerID)) {
				LogUtils.d(DefaultPluginManager.class.getSimpleName(),
						"runing the IntervalScanner which id is:" + id);
				IPlugin iPlugin = iPlugins.get(id);
				// The callback is passed as the data object, together with the caller's flag.
				iPlugin.runPlugin(flag, context_androidContext,
						callBack);
				continue;
			}
		}

	}

}
