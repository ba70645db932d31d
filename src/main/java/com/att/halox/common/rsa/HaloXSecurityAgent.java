/*
 * Gives access to the RSA support, which is enabled only when SdkConfiguration.make_Release equals
 * ReleaseID.DROID_SMART_DEVICE. initializeRSAEngine makes sure a key pair exists in the Android
 * keystore under HaloXDefaultRSAUtils' fixed alias, and getHaloXRSAInstance hands out one shared
 * HaloXRSA.
 */
package com.att.halox.common.rsa;

import android.content.Context;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.utils.LogUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class HaloXSecurityAgent {
    /**
     * Created once at class load and returned to every caller on a matching build.
     */
    private static HaloXRSA haloXRSA = new HaloXSecurityHolder();

    public static HaloXRSA getHaloXRSAInstance(Context context) {
        // Other builds get null, so callers must check the result.
        if (ReleaseID.DROID_SMART_DEVICE.equals(SdkConfiguration.make_Release)) {
            return haloXRSA;
        } else {
            LogUtils.d(HaloXSecurityAgent.class.getSimpleName(), "the build is not for droid smart device!");
            return null;
        }
    }

    public static void initializeRSAEngine(Context context) {
        if (!ReleaseID.DROID_SMART_DEVICE.equals(SdkConfiguration.make_Release)) {
            LogUtils.d(HaloXSecurityAgent.class.getSimpleName(), "the build is not for droid smart device in HaloXSecurityAgent!");
            return;
        }
        // Generates a 2048-bit RSA pair only when the keystore has no entry for the alias, so
        // repeated calls keep the existing keys.
        if (!HaloXDefaultRSAUtils.isKeyStoreReady()) {
            try {
                HaloXDefaultRSAUtils.generateRSAKeyPair(context);
                LogUtils.d(HaloXSecurityAgent.class.getSimpleName(), "generate the publicKey and privateKey successfully!");
            } catch (InvalidAlgorithmParameterException e) {
                LogUtils.d(HaloXSecurityAgent.class.getSimpleName(), "InvalidAlgorithmParameterException in HaloXSecurityHolder:" + e.getMessage());
            } catch (NoSuchProviderException e) {
                LogUtils.d(HaloXSecurityAgent.class.getSimpleName(), "NoSuchProviderException in HaloXSecurityHolder:" + e.getMessage());
            } catch (NoSuchAlgorithmException e) {
                LogUtils.d(HaloXSecurityAgent.class.getSimpleName(), "NoSuchAlgorithmException in HaloXSecurityHolder:" + e.getMessage());
            }
        }
    }
}
