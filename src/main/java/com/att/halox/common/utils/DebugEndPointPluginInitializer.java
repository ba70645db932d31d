/*
 * At init, asks the plugin manager for the "HaloXEndpointProvider" plugin. If it is registered,
 * invokes it with a callback whose response listener copies the returned object into the global
 * endpoint holder. A PC release, a missing manager or a missing plugin each end the init with only
 * a log line.
 */
package com.att.halox.common.utils;

import android.content.Context;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.core.HaloXPluginManager;
import com.dalvarel.IProtocol.bridge.PluginCallBack;
import com.dalvarel.IProtocol.bridge.ResponseListener;
import com.dalvarel.IProtocol.log.UniversalLogSupporter;
import com.dalvarel.itool.listener.T.TInitializer;

public class DebugEndPointPluginInitializer implements TInitializer<Context> {
	private static final String DebugEndPointPluginID = "HaloXEndpointProvider";

	@Override
	public void onInit(final Context context_androidContext) {
		LogUtils.d(this.getClass().getSimpleName(),
				"in DebugEndPointPluginInitializer !");
		if (ReleaseID.PC.equals(SdkConfiguration.make_Release)) {
			LogUtils.d(this.getClass().getSimpleName(),
							" PC version in DebugEndPointPluginInitializer,give up !");
			return;
		}

		HaloXPluginManager haloXPluginManager = DefaultPluginManager
				.getHaloXPluginManager(context_androidContext);
		if (haloXPluginManager == null) {
			LogUtils.d(this.getClass().getSimpleName(),
					"haloXPluginManager is null in DebugEndPointPluginInitializer ,let`s give up!");
			return;
		}
		// The callback itself is passed as the plugin's data object, with a null flag. Its four
		// parameter methods all return null.
		if (haloXPluginManager.isPluginAvaiable(DebugEndPointPluginID)) {
			haloXPluginManager.invokePlugin(context_androidContext,
					DebugEndPointPluginID, null,
					new PluginCallBack() {

						private ResponseListener pluginResponseListener = new ResponseListener() {

							@Override
							public void onResponse(Object obj_src) {
								// A null response leaves GlobalUniqueEndpointsHolder untouched.
								// Otherwise EndPointObject2BeanCopy copies from the response into
								// the existing holder.
								if (obj_src != null) {
									EndPointObject2BeanCopy
											.Object2BeanCopy(
													obj_src,
													GlobalUniqueEndpointsHolder
															.getEndpointHolder());
								}
							}

						};

						@Override
						public UniversalLogSupporter logProvider() {
							// Routes the plugin's logging through LogUtils by way of the shared
							// supporter.
							return DefaultPluginManager.LOG_SUPPORTER;
						}

						@Override
						public ResponseListener loadListener() {
							return pluginResponseListener;
						}

						@Override
						public String parameter1() {
							return null;
						}

						@Override
						public String parameter2() {
							return null;
						}

						@Override
						public String parameter3() {
							return null;
						}

						@Override
						public String parameter4() {
							return null;
						}
					});
		} else {
			// When the plugin is absent, nothing else happens here, and the endpoint holder keeps
			// its current values.
			LogUtils.d(this.getClass().getSimpleName(),"HaloXEndpointProvider plugin is unAvailable,let`s go and find EndPointOverWriter to take external configured endoint!");
		}

	}
}
