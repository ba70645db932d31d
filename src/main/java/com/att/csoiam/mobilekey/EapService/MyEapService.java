/*
 * Android bound service whose binder answers two remote calls: one reports the SIM subscriber ID
 * and the device ID joined by a comma, the other passes an EAP-AKA challenge to the SIM's USIM
 * application and returns the SIM's answer. onBind gives each binding a fresh MyEAPBinder, which
 * fetches TelephonyManager once in its constructor and reuses it for both calls. The other
 * lifecycle methods only log and defer to Service.
 */
package com.att.csoiam.mobilekey.EapService;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.att.csoiam.mobilekey.lib.EapService;

public class MyEapService extends Service {
    private static final String TAG = "MyEapService";
    private static final String PRIVILEGED_PERMISSION = "android.permission.READ_PRIVILEGED_PHONE_STATE";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG,"in EapService.onBind..................");
        // Each bind gets a new binder; as an inner class its constructor calls the enclosing
        // service's getSystemService, so it relies on the service's context being attached, which
        // holds once onBind is reached.
        return new MyEAPBinder();
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "in EapService.onCreate !..................");
        super.onCreate();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "in EapService.onStartCommand !!..................");

        // Keeps Service's default restart behaviour; starting the service does nothing beyond
        // logging.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "in EapService.onDestroy !!..................");

        super.onDestroy();
    }

    //Eap服务绑定的Binder对象，实现EapService中的方法
    class MyEAPBinder extends EapService.Stub {
        /**
         * Fetched once per binder and shared by loadImsi and getIccAuthN.
         */
        private final TelephonyManager mTelephonyManager;


        public MyEAPBinder(){
            this.mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        }

        @SuppressLint("MissingPermission")
        @Override
        public String loadImsi() throws RemoteException {
            Log.d(TAG, "in EapService.loadImsi !!..................");
            // Either permission is enough; the check runs on every call, so a permission granted
            // or revoked after binding takes effect on the next call.
            if(ContextCompat.checkSelfPermission(getApplicationContext(), PRIVILEGED_PERMISSION)== PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "in EapService.loadImsi test flag 1 !!..................");
                // Result has the form "subscriberId,deviceId"; a null from either getter becomes
                // the text "null" through string concatenation.
                return mTelephonyManager.getSubscriberId()+","+mTelephonyManager.getDeviceId();
            }else{
                Log.d(TAG, "in EapService.loadImsi test flag 2 !!..................");
                // The two literals join with no separator, so a caller splitting on the comma gets
                // "invalid_imsi" and "invalid_deviceidNO_PERMISSION".
                return "invalid_imsi,invalid_deviceid"+"NO_PERMISSION";
            }

        }

        @Override
        public String loadChallengeResponse(String challenge) throws RemoteException
        {
            // Authentication type and application are fixed to EAP-AKA on the USIM; the challenge
            // is passed through unchanged.
            return getIccAuthN(challenge, TelephonyManager.AUTHTYPE_EAP_AKA, TelephonyManager.APPTYPE_USIM);

        }
        private  String getIccAuthN(String challenge, int authType, int appType)
        {
            String response_authentication = null;
            Log.d(TAG, "in MyMobileKeyBinder getIccAuthN...authType is:"+authType+",appType is:"+appType);

            // Needs API 24 or higher and a non-empty challenge; "".equals(null) is false, so a
            // null challenge gets past the first test and is stopped by the null test, and both
            // cases return null.
            if ((Build.VERSION.SDK_INT  >= Build.VERSION_CODES.N) && !"".equals(challenge) && challenge != null) {
                // Both constants passed by loadChallengeResponse are positive, so calls arriving
                // through the binder take this branch.
                if (authType > 0 && appType > 0) {
                    Log.d(TAG, "in MyMobileKeyBinder getIccAuthN. Build.VERSION.SDK_INT  is:" + Build.VERSION.SDK_INT);


                    if(Build.VERSION.SDK_INT  >=Build.VERSION_CODES.N) {
                        Log.d(TAG, "going to run getIccAuthentication with aka-challenge");
                        try {
                            // getIccAuthentication takes the challenge and returns the response as
                            // Base64 strings; note the argument order here is app type first, then
                            // auth type.
                            response_authentication = this.mTelephonyManager.getIccAuthentication(appType, authType, challenge);
                            Log.d(TAG, "getIccAuthentication running is done,response_authentication is:"+"XXXXXXX,let`s build final SES response .......");
                        }catch(Exception e){
                            // Any failure is swallowed, so the caller receives null instead of a
                            // RemoteException.
                            Log.d(TAG, "crashing in getIccAuthN:" + e.getMessage() );
                        }

                    }

                }
                else{
                    Log.d(TAG, "in MyMobileKeyBinder getIccAuthN..invalid appType and authType");
                    return null;
                }
                Log.d(TAG, "in MyMobileKeyBinder getIccAuthN,final SES response :");
                // Null here means the SIM call failed or threw.
                return response_authentication;
            }else{
                Log.d(TAG, "in MyMobileKeyBinder getIccAuthN...Build.VERSION.SDK_INT  is:" + Build.VERSION.SDK_INT +",it is less than 24 or data is null.give up...");
                return null;
            }

        }






    }




}
