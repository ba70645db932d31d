/*
 * Startup step whose only work is passing the context to HaloXSecurityAgent.initializeRSAEngine.
 */
package com.att.halox.common.utils.inits;

import android.content.Context;

import com.att.halox.common.rsa.HaloXSecurityAgent;
import com.dalvarel.itool.listener.T.TInitializer;

public class HaloXRSAInitializer implements TInitializer<Context> {
    @Override
    public void onInit(Context context) {
        HaloXSecurityAgent.initializeRSAEngine(context);
    }


}
