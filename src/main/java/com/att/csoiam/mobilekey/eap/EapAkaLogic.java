/*
 * Carries out one request described by an EapAkaParameter, choosing by its action. The
 * privilege-detector action checks carrier privileges, the privileged and ordinary phone-state
 * permissions and the preload version, then broadcasts them as string extras. The token-delivery
 * action hands the whole parameter to EapAkaProcessor. Any other action is only logged. The
 * constructor copies the incoming parameter but swaps in the given context.
 */
package com.att.csoiam.mobilekey.eap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.att.csoiam.mobilekey.util.Action;
import com.att.csoiam.mobilekey.util.Constants;
import com.att.csoiam.mobilekey.util.LogUtil;
import com.att.csoiam.mobilekey.util.PackageHelper;
import com.att.csoiam.mobilekey.util.SystemUtil;
import com.att.halox.plugin.core.EapAkaParameter;
import com.att.halox.plugin.core.EapAkaProcessor;

public class EapAkaLogic {
    private EapAkaParameter parameter;
    private Context mContext;
    /**
     * Static, so shared by every instance; this class only ever sets it to true, so once set it
     * stays true for the life of the process.
     */
    private static boolean PRIVILEGED_PERMISSION_GRANTED = false;
    private static final String PRIVILEGED_PERMISSION = "android.permission.READ_PRIVILEGED_PHONE_STATE";

    public EapAkaLogic(EapAkaParameter parameter,Context context) {
        // Rebuilds the parameter field by field so it carries this context; env, action, callback,
        // IMSI, device ID and package name come from the caller's parameter.
        this.parameter = new EapAkaParameter( parameter.getEnv(), parameter.getAction(),parameter.getPluginCallBack(),parameter.getDevice_imsi(),parameter.getDevice_id(),parameter.getAppPackageName(),context);
        this.mContext = context;
    }

    public void runLogic() {

        Log.d(getClass().getSimpleName(), "the thread:" + Thread.currentThread() + ",thread id:" + Thread.currentThread().getId() + ",thread name:" + Thread.currentThread().getName());

        // Built before branching but sent only by the privilege-detector branch.
        Intent intent = new Intent(Constants.BRC_DELIVERY_ATS_TOKEN_EAP_AKA_TOKEN_ACTION);


        if (Action.PRIVILGE_DETECTOR.equals(parameter.getAction())) {
            LogUtil.d(mContext, EapAkaLogic.class.getSimpleName(), "start to detect carrierPrivilege....");
            boolean hasCarrierPrivileges=false;
            boolean hasPhoneStatePermission=false;

            if(ContextCompat.checkSelfPermission(mContext, PRIVILEGED_PERMISSION)== PackageManager.PERMISSION_GRANTED){
                PRIVILEGED_PERMISSION_GRANTED = true;
            }

                // Needs no runtime permission; true only when the app holds carrier privileges for
                // the current SIM.
                hasCarrierPrivileges = ((TelephonyManager) this.mContext.getSystemService(Context.TELEPHONY_SERVICE)).hasCarrierPrivileges();
            if(ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED) {
                hasPhoneStatePermission = true;
            }
            // Booleans are sent as the strings "true" or "false", not as boolean extras.
            intent.putExtra("MKhasCarrierPrivileges", "" +hasCarrierPrivileges);
            intent.putExtra("READ_PHONE_STATE", "" +hasPhoneStatePermission);
            // fullMsg orders the flags carrier privileges, privileged permission, phone state,
            // then version, unlike the order of the separate extras.
            intent.putExtra("MKhasPrivilegedPermission", "" + PRIVILEGED_PERMISSION_GRANTED);
            intent.putExtra("preloadVersion", PackageHelper.getVersionDescription(this.mContext));
            //fullMsg carries the values above, comma separated
            intent.putExtra("fullMsg", hasCarrierPrivileges+ ","+ PRIVILEGED_PERMISSION_GRANTED + ","+hasPhoneStatePermission+","+PackageHelper.getVersionDescription(mContext));


            LogUtil.d(mContext, EapAkaLogic.class.getSimpleName(), "in runLogic,hasCarrierPrivileges:" + hasCarrierPrivileges);
            LogUtil.d(mContext, EapAkaLogic.class.getSimpleName(), "READ_PHONE_STATE:" + hasPhoneStatePermission);
            LogUtil.d(mContext, EapAkaLogic.class.getSimpleName(), "in runLogic,MKhasPrivilegedPermission:" + PRIVILEGED_PERMISSION_GRANTED);



            // Without a package name the broadcast stays implicit and reaches every receiver
            // registered for the action.
            if(!SystemUtil.isTxtEmpty(parameter.getAppPackageName())){
                intent.setComponent(new ComponentName(parameter.getAppPackageName(), "com.att.halox.common.utils.EapAkaTokenBroadcastReceiver"));
            }
                mContext.sendBroadcast(intent);
                LogUtil.d(mContext, EapAkaLogic.class.getSimpleName(), "Delivery preload Permissions .....");






        } else if(Action.DELIVERY_EAP_AKA_TOKEN.equals(parameter.getAction())) {

            Log.d(getClass().getSimpleName(), "in loading aka_token....");
            LogUtil.d(mContext, this.getClass().getSimpleName(),
                    "the value of parameter in EapAkaLogic:" + parameter);
            // The token branch hands off all further work to the processor; the intent built above
            // is left unused.
            new EapAkaProcessor(mContext).process(parameter);


        }else {
            LogUtil.d(mContext, EapAkaLogic.class.getSimpleName(),"invalid action in EapAkaLogic.runLogic() .....");
        }


    }





}
