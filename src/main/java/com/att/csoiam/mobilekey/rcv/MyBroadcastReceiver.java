/*
 * Concrete receiver that runs EapAkaLogic synchronously on the receiver thread for each parameter
 * the base class builds.
 */
package com.att.csoiam.mobilekey.rcv;

import android.content.Context;
import android.content.Intent;

import com.att.csoiam.mobilekey.eap.EapAkaLogic;
import com.att.csoiam.mobilekey.util.LogUtil;
import com.att.halox.plugin.core.EapAkaParameter;

public class MyBroadcastReceiver extends BasicBroadcastReceiver{

    @Override
    public void onBroadcast(Context context, Intent intent, EapAkaParameter parameter) {
        // getAction is non-null here, since the base class replaces a null action with token
        // delivery.
        LogUtil.d(context, MyBroadcastReceiver.class.getSimpleName(),"the action in MyBroadcastReceiver:"+parameter.getAction().getValue());
        EapAkaLogic logic = new EapAkaLogic(parameter, context);
        logic.runLogic();
    }


}
