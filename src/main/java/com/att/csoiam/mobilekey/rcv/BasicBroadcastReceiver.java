/*
 * Turns an incoming broadcast into an EapAkaParameter and hands it to the subclass's onBroadcast.
 * It reads action name, IMSI, device ID, target package and environment from string extras, and
 * reads a missing IMSI or device ID from TelephonyManager. If the IMSI is still empty it
 * broadcasts an error back to the target package and stops. A missing or unknown action falls back
 * to token delivery, a missing or unknown environment to PROD, and no plugin callback is passed.
 */
package com.att.csoiam.mobilekey.rcv;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.att.csoiam.mobilekey.util.Action;
import com.att.csoiam.mobilekey.util.Constants;
import com.att.csoiam.mobilekey.util.Env;
import com.att.csoiam.mobilekey.util.LogUtil;
import com.att.csoiam.mobilekey.util.SystemUtil;
import com.att.halox.plugin.core.EapAkaParameter;

public abstract class  BasicBroadcastReceiver extends BroadcastReceiver {
    /**
     * Reassigned on every onReceive.
     */
    private TelephonyManager tm;



    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(Context context, Intent intent) {
        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // getStringExtra answers null for a broadcast without extras too
        if(intent.getStringExtra(Constants.BRC_ACTION_PARAMETER_NAME)==null){
            LogUtil.d(context, "BasicBroadcastReceiver","please give mylogic in the broadcast Extra!");
        }

        // May be null; replaced by the token-delivery default further down.
        String logic = intent.getStringExtra(Constants.BRC_ACTION_PARAMETER_NAME);

        String imsi = intent.getStringExtra(Constants.DEVICE_SIM_IMSI);
        String deviceID = intent.getStringExtra(Constants.DEVICE_ID);
        String targetAppPackageName = intent.getStringExtra(Constants.appPackageName);
        if(SystemUtil.isTxtEmpty(imsi)){
            LogUtil.d(context, "BasicBroadcastReceiver","device_sim_IMSI is null,try to read IMSI in preload utility!");
            try {
                // A SecurityException or other failure is caught, leaving the IMSI empty so the
                // abort below applies.
                imsi = tm.getSubscriberId();
            }catch(Exception e) {

                LogUtil.e(context, "BasicBroadcastReceiver","crashing when reading device_sim_IMSI!");

            }
        }
        if(SystemUtil.isTxtEmpty(deviceID)){
            LogUtil.d(context, "BasicBroadcastReceiver","device_id is null,try to read device_id in preload utility!");
            try {
                // A failure here leaves deviceID empty but does not stop processing.
                deviceID = tm.getDeviceId();
            }catch(Exception e){
                LogUtil.e(context, "BasicBroadcastReceiver","crashing when reading device_id!");

            }
        }





        // Only an empty IMSI aborts; an empty device ID still goes into the parameter.
        if(SystemUtil.isTxtEmpty(imsi) ){
            LogUtil.e(context, "BasicBroadcastReceiver","device_id is null, or device_sim_IMSI is null after reading value from device,give up!");



            Intent intent2 = new Intent(Constants.BRC_DELIVERY_ATS_TOKEN_EAP_AKA_TOKEN_ACTION);
            // Lets the broadcast reach apps in the stopped state.
            intent2.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            LogUtil.e(context, "BasicBroadcastReceiver","The target app package name is:"+targetAppPackageName);
            if(!SystemUtil.isTxtEmpty(targetAppPackageName)){
                intent2.setComponent(new ComponentName(targetAppPackageName, "com.att.halox.common.utils.EapAkaTokenBroadcastReceiver"));
            }
            intent2.putExtra("error_msg", "device_id is null, or device_sim_IMSI is null,maybe permission missed");
            context.sendBroadcast(intent2);

            // onBroadcast is never called for this request.
            return;
        }

        if(SystemUtil.isTxtEmpty(logic)){
            LogUtil.d(context, "BasicBroadcastReceiver","mylogic which in the broadcast Extra is null");
            logic=Constants.DELIVERY_EAP_AKA_TOKEN;
        }

        if(intent.getStringExtra(Constants.ENV_PARAMETER_NAME)==null){
            LogUtil.d(context, "BasicBroadcastReceiver","please give akaenv in the broadcast Extra!");
        }

        String akaEnvString = intent.getStringExtra(Constants.ENV_PARAMETER_NAME);
        // Example: an empty or absent env extra becomes the PROD constant, which Env.fromValue
        // then resolves.
        if("".equals(akaEnvString)|| akaEnvString== null){
            LogUtil.d(context, "BasicBroadcastReceiver","akaenv which in the broadcast Extra is null");
            akaEnvString=Constants.ENV_PARAMETER_PROD;
        }



        Action action = Action.fromValue(logic);
        // An action name that fromValue does not map falls back to token delivery instead of being
        // dropped.
        if(action==null) {
            LogUtil.d(context, "BasicBroadcastReceiver","Action is null in BasicBroadcastReceiver,give up!");
            action=Action.DELIVERY_EAP_AKA_TOKEN;
        }

        Env env = Env.fromValue(akaEnvString);
        if(env == null){
            LogUtil.d(context, "BasicBroadcastReceiver","env is null or invalid ,please give PROD or STAGE by string . give up!");
            env=Env.PROD;

        }

        // The plugin callback is null; results go back through broadcasts.
        EapAkaParameter par = new EapAkaParameter(env, action,null,imsi,deviceID,targetAppPackageName,context);
        LogUtil.d(context, "BasicBroadcastReceiver","the parameter in  BasicBroadcastReceiver is:"+par);
        onBroadcast(context,intent,par);


    }


    /**
     * Called once per broadcast that has an IMSI, with action and env never null.
     */
    public abstract void onBroadcast(Context context, Intent intent, EapAkaParameter parameter);

}
