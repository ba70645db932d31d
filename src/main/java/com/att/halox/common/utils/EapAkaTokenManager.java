/*
 * Chooses how to obtain an EapAka token for the calling app and starts that request, reporting
 * early failures straight to the listener. LauchEapAkaTokenLogic checks its inputs, the release
 * type, the API level, the carrier detected from the IMSI, the app's carrier privileges and the
 * privileged phone-state permission. It then either invokes the EapAkaHotPlugin through
 * DefaultPluginManager or sends an explicit broadcast to the built-in package. The stored listener
 * is exposed through getAkaTokenListener, which EapAkaTokenBroadcastReceiver reads when a reply
 * arrives. All state is static, so each call overwrites the IMSI, device ID, listener and flags
 * left by the previous call.
 */
package com.att.halox.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.beans.EapAkaError;
import com.att.halox.common.conf.EapAkaSIM;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.core.EapAkaTokenListener;
import com.dorrira.OpenCarrierDetector.CarrierIDDetecter;
import com.dorrira.OpenCarrierDetector.MobileCarrierID;
import com.dalvarel.IProtocol.bridge.PluginCallBack;
import com.dalvarel.IProtocol.bridge.ResponseListener;
import com.dalvarel.IProtocol.log.UniversalLogSupporter;
import com.dalvarel.itool.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <p>
 * This class is for internal EapAka interface call *
 */

class EapAkaTokenManager {

    /**
     * A single shared slot for the pending request's listener. It is set only once the PC-release
     * check passes, and the broadcast receiver reads it later instead of having it passed along,
     * so a second request made before the reply arrives takes over delivery.
     */
    private static EapAkaTokenListener akaTokenListener;//it is hadler of EApAka authN interface call

    /**
     * The plugin callback's parameter1 reads this field when the plugin asks, instead of copying
     * it, so it reflects the most recent call.
     */
    private static String device_imsi;

    private static String device_Id;

    /**
     * Recomputed by reflection on every call that reaches phase 4; any reflection failure leaves
     * it false.
     */
    private static boolean hasCarrierPrivileges;//whether the apk is preloaded and has the carrier privileges

    /**
     * This class only ever assigns it true, so once the permission has been seen as granted it
     * stays true for the life of the process.
     */
    private static boolean PRIVILEGED_PERMISSION_GRANTED;//whether the apk has the Read_priviledged_phone_state permission

    /**
     * The presence of this package enables the broadcast route, and sendBrdCast targets a receiver
     * component inside it.
     */
    private static final String buildInMKPackageName = "com.att.csoiam.mobilekey";
    private static final String EapAkaPluginId = "EapAkaHotPlugin";
    private final static String PRIVILEGED_PERMISSION = "android.permission.READ_PRIVILEGED_PHONE_STATE";

    /**
     * New EapAka interface for private method
     */
    public static void LauchEapAkaTokenLogic(final Context context, EapAkaTokenListener eapAkaTokenListener, final EapAkaSIM sim_env, String sim_imsi, String device_id) {
        //phase 1:check parameter
        if (SystemUtil.isTxtEmpty(sim_imsi)) {
            // An empty IMSI or device ID is reported to the listener passed in, since nothing has
            // been stored yet, and nothing else runs.
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "sim_imsi is null in EapAkaTokenManager.LauchEapAkaTokenLogic ,give up!..... ");
            if (eapAkaTokenListener != null) eapAkaTokenListener.onFailed(new EapAkaError("sim_imsi is null"));
            return;
        }
        if (SystemUtil.isTxtEmpty(device_id)) {
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "device_id is null in EapAkaTokenManager.LauchEapAkaTokenLogic ,give up!..... ");
            if (eapAkaTokenListener != null) eapAkaTokenListener.onFailed(new EapAkaError("device_id is null"));
            return;
        }
        // These are stored before the PC-release check, so even a call that returns there replaces
        // the values the plugin callback will read.
        device_imsi = sim_imsi;
        device_Id = device_id;
        LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "in EapAkaTokenManager.LauchEapAkaTokenLogic..... ");
        //phase2:whether it is for PC release
        if (ReleaseID.PC.equals(SdkConfiguration.make_Release)) {
            // A PC release returns without any callback, so the listener is neither stored nor
            // told.
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "in EapAkaTokenManager.LauchEapAkaTokenLogic but release for PC ,give up!..... ");
            return;
        }
        // Stored before the null check below, so a call with a null listener clears the slot and a
        // later broadcast reply finds no listener.
        akaTokenListener = eapAkaTokenListener;
        // These returns are silent: with a null listener there is no one to report to.
        if (context == null || akaTokenListener == null || sim_env == null) {
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "context or akaListene or sim_env is null,invalid parameter in LauchEapAkaTokenLogic! give up!");
            return;
        }
        //init pluginHost call back for pullEapAkaToken from plugin/BroadCast
        PluginCallBack callback = new PluginCallBack() {
            @Override
            public UniversalLogSupporter logProvider() {
                return DefaultPluginManager.LOG_SUPPORTER;
            }

            @Override
            public String parameter1() {
                // Reads the static field at the moment the plugin calls back, so an earlier
                // request sees the IMSI of the latest call.
                return device_imsi;
            }

            @Override
            public String parameter2() {
                return device_Id;
            }

            @Override
            public String parameter3() {
                // context is captured from this call, unlike the IMSI and device ID, which come
                // from the shared static fields.
                return context.getPackageName();// target App packageName, i.e. the calling app
            }

            @Override
            public String parameter4() {
                return null;
            }

            @Override
            public ResponseListener loadListener() {
                return null;
            }
        };
        // Devices below API 24 (Android N) fail at once, before any carrier or privilege check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "Build.VERSION.SDK_INT is less than 24!");
            akaTokenListener.onFailed(new EapAkaError("Build.VERSION.SDK_INT is less than 24!"));
            return;
        }
        //phase3 :whether it is ATT device
        CarrierIDDetecter carrierDecter = new CarrierIDDetecter();
        // The first six characters of the IMSI go to the carrier detector, so the IMSI needs at
        // least six characters here or substring throws StringIndexOutOfBoundsException.
        MobileCarrierID carrierID = carrierDecter.DetectMyCarrierID(device_imsi.substring(0, 6));
        if (carrierID != null) {
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "carrierID is:" + carrierID.getValue());
        }
        // Calling equals on the constants keeps a null carrierID valid: it matches none of the
        // three and takes the failure branch.
        if (MobileCarrierID.US_ATT.equals(carrierID) || MobileCarrierID.US_FirstNet.equals(carrierID) || MobileCarrierID.US_FirstNetLab.equals(carrierID)) {

        } else {
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "This is not att device,can not load EapToken!");
            akaTokenListener.onFailed(new EapAkaError("This is not att device,can not load EapToken!"));
            return;
        }
        //phase4 : read CarrierPrivileges and Read_priviledged_phone_state permission.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeclaredMethod looks only at methods declared by the runtime class of tm, and the
            // method is then invoked by reflection with no arguments.
            Method getCarrierPrivileges = tm.getClass().getDeclaredMethod("hasCarrierPrivileges");
            if (null != getCarrierPrivileges) {
                Object hasCarrierPrivilegesObject = getCarrierPrivileges.invoke(tm);
                LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "hasCarrierPrivilegesObject ====>" + hasCarrierPrivilegesObject);
                // Compares the text of the result, so a Boolean true returned by the call reads as
                // "true" and sets the flag.
                if ("true".equals(hasCarrierPrivilegesObject.toString())) {
                    LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "hasCarrierPrivileges is true");
                    hasCarrierPrivileges = true;
                } else {
                    LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "hasCarrierPrivileges is false");
                    hasCarrierPrivileges = false;
                }
            }
        } catch (NoSuchMethodException e) {
            // Every reflection failure path ends with the flag false, so privileges are then
            // treated as absent.
            LogUtils.e(EapAkaTokenManager.class.getSimpleName(), "NoSuchMethodException :" + e.getMessage());
            hasCarrierPrivileges = false;
        } catch (SecurityException e) {
            LogUtils.e(EapAkaTokenManager.class.getSimpleName(), "SecurityException :" + e.getMessage());
            hasCarrierPrivileges = false;
        } catch (IllegalAccessException e) {
            LogUtils.e(EapAkaTokenManager.class.getSimpleName(), "IllegalAccessException :" + e.getMessage());
            hasCarrierPrivileges = false;
        } catch (IllegalArgumentException e) {
            LogUtils.e(EapAkaTokenManager.class.getSimpleName(), "IllegalArgumentException :" + e.getMessage());
            hasCarrierPrivileges = false;
        } catch (InvocationTargetException e) {
            LogUtils.e(EapAkaTokenManager.class.getSimpleName(), "InvocationTargetException :" + e.getMessage());
            hasCarrierPrivileges = false;
        }
        // A grant is recorded, but a denial does not clear an earlier true value.
        if (ContextCompat.checkSelfPermission(context, PRIVILEGED_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            PRIVILEGED_PERMISSION_GRANTED = true;
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "READ_PRIVILEGED_PHONE_STATE is ready in EapAkaTokenManager!");
        }
        // The device is rejected only when all three are missing: the built-in package, carrier
        // privileges and the privileged permission. For example, privileges false, permission true
        // and no package passes on to the plugin branch below.
        if (!HaloXUtils.checkApkExist(context, buildInMKPackageName) && !hasCarrierPrivileges) {
            if (!PRIVILEGED_PERMISSION_GRANTED) {
                LogUtils.e(EapAkaTokenManager.class.getSimpleName(), "no CarrierPrivileges ,NO buildInMKPackage OEM pacakge ,give up...   ");
                akaTokenListener.onFailed(new EapAkaError("no CarrierPrivileges ,NO buildInMKPackage OEM pacakge ,give up... ,Device is not support EapAka authN!"));
                return;
            } else {
                LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "no CarrierPrivileges but android.permission.READ_PRIVILEGED_PHONE_STATE permission GRANTED in EapAkaTokenManager!");
            }
        }
        //phase 5:check apk carrier privileges
        if (!hasCarrierPrivileges && !PRIVILEGED_PERMISSION_GRANTED) {
            //1.1 whether it is preloaded app(is carrier system app)
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "no CarrierPrivileges in project...   ");
            // Reaching here means neither privileges nor permission, so the built-in package is
            // the only route and the request goes out as a broadcast.
            if (HaloXUtils.checkApkExist(context, buildInMKPackageName)) {
                //case3.1 try to get EapToken from build in OEM package
                LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "no CarrierPrivileges ,but buildIn OEM pacakge is there,try to get EapToken ...   ");
                sendBrdCast(context, sim_env, sim_imsi, device_id);
            } else {
                //case3.2 no build in OEM package, can not load EapToken,just giveup...
                LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "no CarrierPrivileges ,no buildIn OEM pacakge,just giveup...   ");
                akaTokenListener.onFailed(new EapAkaError("Device is not support EapAka authN in FNMK!"));
            }
        } else {
            // Either carrier privileges or the privileged permission alone is enough to try the
            // plugin first.
            LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "has CarrierPrivileges ...   ");
            //1.2 privileged, check whether the EapAka hot plugin is available
            if (DefaultPluginManager.getHaloXPluginManager(context).isPluginAvaiable(EapAkaPluginId)) {
                //case2.1 load the EapAka plugin
                LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "hasCarrierPrivileges and EapAkaPlugin is avaiable, try to invokePlugin to get EapToken,will receive the EapToken  ... ");
                // SIM_LAB maps to the STAGE plugin release; every other environment maps to PROD.
                String pluginReleaseID = EapAkaSIM.SIM_LAB.equals(sim_env) ? "STAGE" : "PROD";
                //invokePlugin in context.getPackageName()
                DefaultPluginManager.getHaloXPluginManager(context).invokePlugin(context, EapAkaPluginId, pluginReleaseID, callback);
            } else {
                //1.3 EapAka plugin is not available
                LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "hasCarrierPrivileges,but EapAkaPlugin is not avaiable ... ");
                //case 3.1
                if (HaloXUtils.checkApkExist(context, buildInMKPackageName)) {
                    // Without the plugin, the built-in package is the fallback, using the same
                    // broadcast as the unprivileged path.
                    LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "hasCarrierPrivileges,EapAkaPlugin unavaiable,but OEM build in package is there,try to get EapToken ...   ");
                    sendBrdCast(context, sim_env, sim_imsi, device_id);
                } else {
                    //case 3.2 no build in OEM package, can not load EapToken,just giveup...
                    LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "hasCarrierPrivileges,but no EapAkaPlugin avaiable,NO build in OEM package ,just giveup...   ");
                    akaTokenListener.onFailed(new EapAkaError("hasCarrierPrivileges,but no EapAkaPlugin avaiable,NO build in OEM package  in FNMK!"));
                }
            }
        }
    }

    /**
     * Sends an explicit broadcast to one receiver component in the built-in package. It carries
     * the environment value, IMSI, device ID and the caller's package name, plus a mylogic extra
     * naming the requested operation. The method returns right after sending, and any reply
     * arrives separately.
     */
    private static void sendBrdCast(Context context, EapAkaSIM env, String imsi, String id) {
        LogUtils.d(EapAkaTokenManager.class.getSimpleName(), "the targetAppPackageName:" + context.getPackageName());
        Intent intent = new Intent("com.att.csoiam.mobilekey.rcv.logic");
        intent.putExtra("mylogic", "BRC_DELIVERY_EAP_AKA_TOKEN");
        intent.putExtra("akaenv", env.getValue());
        intent.putExtra("DEVICE_SIM_IMSI", imsi);
        intent.putExtra("DEVICE_ID", id);
        intent.putExtra("targetAppPackageName", context.getPackageName());
        ComponentName cm = new ComponentName(buildInMKPackageName, "com.att.csoiam.mobilekey.rcv.MyBroadcastReceiver");
        intent.setComponent(cm);
        context.sendBroadcast(intent);
    }

    /**
     * EapAkaTokenBroadcastReceiver reads this on each reply. It returns null until some call has
     * got past the PC-release check, and after that whatever the most recent such call set.
     */
    public static EapAkaTokenListener getAkaTokenListener() {
        return akaTokenListener;
    }
}
