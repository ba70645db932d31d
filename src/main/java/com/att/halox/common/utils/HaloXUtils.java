/*
 * Collects static helpers used across the library: package-presence and APK signature checks, a
 * password format test, and listing app classes from the dex file. It also holds a SIM-based
 * carrier check, certificate selection with user-detail extraction through the Android KeyChain,
 * and thin delegations to DefaultPluginManager. The helpers keep no mutable state of their own.
 * The certificate flow reports its results asynchronously through an API4HaloE callback, and the
 * plugin helpers act on DefaultPluginManager's static state.
 */
package com.att.halox.common.utils;

import android.app.Activity;
import android.content.Context;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.security.KeyChainException;

import com.att.halox.common.base.HaloXCommonCore;
import com.att.halox.common.beans.HaloEuserInfor;
import com.att.halox.common.conf.API4HaloE;
import com.dorrira.MyDroidLib.util.IDroidUtils;
import com.dorrira.OpenCarrierDetector.CarrierIDDetecter;
import com.dorrira.OpenCarrierDetector.MobileCarrierID;
import com.dalvarel.itool.SystemUtil;

import dalvik.system.DexFile;

import java.io.IOException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class HaloXUtils {
    /**
     * Expected SHA-256 fingerprint of the APK signing certificate. It is compared by exact string
     * equality, so the fingerprint helper must return the same hex format.
     */
    private static final String SHA256CERT_FINGUREPRINT = "C7F79ABA69D3A75CFA4FA03599D08EEBC5D1C0EEB1C390CF6CA87940D4F192AD";
    /**
     * Requires at least one digit, one lowercase letter, one uppercase letter and one of @ # $ %,
     * with a total length of 6 to 32 characters. For example, Abc12# passes, while abc12# fails
     * for lack of an uppercase letter.
     */
    private static final Pattern passwordPattern = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{6,32})");

    /**
     * Checks if an apk is installed on the device.
     * @param context
     * @param packageName
     * @return
     * true if the apk is isntalled,false otherwise.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        return IDroidUtils.isPackageExists(context, packageName);
    }

    /**
     * Check if the password format is correct.<br>
     * Example:<br>
     * 1. M@thN0v3l->True<br>
     * 2. math34->False<br>
     * 3. math#%novel->False;<br>
     * 4. 00math%&Novvel->True<br>
     * <p>
     *
     * @param password
     * @return
     * true if the format is correct.<br>
     * false otherwise.
     */
    public static boolean isPasswordValid(String password){
        // matches() tests the whole string, so a 33-character password fails even if it contains a
        // valid run. A null password makes the matcher throw NullPointerException.
        return passwordPattern.matcher(password).matches();
    }

    /**
     * Returns all the named classes inside of the app.
     *
     * @param context
     * @return
     */
    public static List<String> getAllClasses(final Context context){
        List<String> classes = new ArrayList<>();
        DexFile df; //dalvik.system.DexFile;
        try {
            // Opens the app's own APK so its dex entries can be listed by fully qualified class
            // name.
            df = new DexFile(context.getPackageCodePath());
            Enumeration<String> iterator = df.entries();
            while (iterator.hasMoreElements()) { //interator the class in the package.
                String className = iterator.nextElement();
                if(className.startsWith("org.eclipse") ||
                        className.startsWith("android.support") ||
                        className.startsWith("com.squareup") ||
                        className.startsWith("okio") ||
                        className.startsWith("okhttp3") ||
                        className.startsWith("me.zhanghai.android") ||
                        className.startsWith("com.google.firebase") ||
                        className.startsWith("com.google.android") ||
                        className.startsWith("com.att.fn") ||
                        className.startsWith("com.afollestad") ||
                        className.startsWith("android.arch") ||
                        className.contains("$"))
                    continue;//skip library packages and inner/generated classes containing "$"
                classes.add(className);//append the class to the clzss list.
            }
            df.close();
        } catch (IOException e) {
            // On IOException the error is logged and whatever names were collected before it are
            // returned, possibly an empty list.
            LogUtils.e(DefaultPluginManager.class.getSimpleName(), e.getMessage());
        }
        return classes;
    }

    public static boolean isMobileIronInstalled(Context context) {
        // Presence is decided purely by package name through checkApkExist.
        return checkApkExist(context, "com.mobileiron");
    }

    /**
     * Check if it is FirstNet device
     * @param context
     * @return
     */
    public static boolean isFNDevice(Context context, String imsi) {
        // Without a SIM card the IMSI is not consulted at all.
        if(!IDroidUtils.ishasSimCard(context)) {
            LogUtils.d(HaloXUtils.class.getSimpleName(),"no SIM card in isFNDevice function,return false ");
            return false;
        }

        //If IMSI has no any value, this IMSI is not a FirstNet SIM
        if (SystemUtil.isTxtEmpty(imsi) || imsi.length() < 6) return false;

        // The first six IMSI digits are taken as the MCC plus MNC, which the detector maps to a
        // carrier ID; for example, 123456789012345 gives 123456.
        String mccMnc = imsi.substring(0, 6);
        LogUtils.d(HaloXUtils.class.getSimpleName(),"the MCC_MNC in isFNDevice function is:" + mccMnc);
        MobileCarrierID carrierID = new CarrierIDDetecter().DetectMyCarrierID(mccMnc);
        // Only the two FirstNet carrier IDs count; any other or unknown ID returns false.
        if (MobileCarrierID.US_FirstNet.equals(carrierID)
                || MobileCarrierID.US_FirstNetLab.equals(carrierID)) {
            LogUtils.d(HaloXUtils.class.getSimpleName(),"the MCC_MNC  is US_FirstNet,return true.");
            return true;
        }

        return false;
    }


    public static void processHaloELogic(final Activity context, final API4HaloE callback) {
        // Shows the system certificate chooser. The callback below runs later with the selected
        // alias or null, and it drives every API4HaloE notification.
        KeyChain.choosePrivateKeyAlias(context, new KeyChainAliasCallback() {
            @Override
            public void alias(String alias) {
                HaloXCommonCore.xLogger.d("HaloE", "===>Key alias is: " + alias);
                // A null alias means no certificate was chosen, so both installed and valid are
                // reported false.
                if (alias == null) {
                    callback.isCertificateInstalled(false);
                    callback.isCertificateValid(false);
                } else {
                    callback.isCertificateInstalled(true);
                    try {
                        X509Certificate[] certsX509 = KeyChain.getCertificateChain(context, alias);
                        String tempUserID = null;
                        long timestamp = 0;
                        // When the chain is null or empty, no validity is reported at all.
                        if (certsX509 != null && certsX509.length > 0) {
                            // Only the first certificate in the chain is examined.
                            X509Certificate x509Certificate = certsX509[0];

                            tempUserID = x509Certificate.getSubjectX500Principal().getName();

                            // The subject name must contain the marker string tested here; any
                            // other certificate is reported invalid without an expiry check.
                            if (tempUserID == null || !tempUserID.contains("ATTSSO")) {
                                callback.isCertificateValid(false);
                            } else {
                                HaloXCommonCore.xLogger.d("HaloE", "User has selected the right certificate.");
                                Date expiryDate = x509Certificate.getNotAfter();
                                timestamp = expiryDate.getTime();
                                HaloXCommonCore.xLogger.d("HaloE", "User has selected the right certificate : expiryDate : " + expiryDate + ", timestamp : " + timestamp);
                                long currentTime = System.currentTimeMillis();
                                HaloXCommonCore.xLogger.d("HaloE", "Key Chain is accessible : currentTime : " + currentTime);

                                // Expiry compares the notAfter time with the device clock in
                                // milliseconds; a certificate expiring exactly now still counts as
                                // valid.
                                if (timestamp < currentTime) {
                                    callback.isCertificateValid(false);
                                } else {
                                    callback.isCertificateValid(true);

                                    HaloXCommonCore.xLogger.d("HaloE", "getNotAfter: " + x509Certificate.getNotAfter());
                                    HaloXCommonCore.xLogger.d("HaloE", "getNotBefore: " + x509Certificate.getNotBefore());
                                    HaloXCommonCore.xLogger.d("HaloE", "tempUserID: " + tempUserID);
                                    // certificates without alternative names yield null here
                                    Collection altNames = x509Certificate.getSubjectAlternativeNames();
                                    // A null iterator skips the loop, leaving only the user ID
                                    // set.
                                    Iterator it = altNames == null ? null : altNames.iterator();
                                    int tempCount = 0;
                                    HaloEuserInfor user = new HaloEuserInfor();
                                    // The user ID comes from the subject's CN attribute rather
                                    // than from the alternative names.
                                    String uid = getUidFromtempUserId(tempUserID);
                                    user.setmUserId(uid);
                                    while (it != null && it.hasNext()) {
                                        List item = (List) it.next();
                                        // Each alternative name is a two-element list of type and
                                        // value. Position 0 is skipped, positions 1 to 3 fill
                                        // server, first name and last name, and later ones are
                                        // only logged.
                                        if (tempCount == 1) {
                                            user.setmServer((String) item.get(1));
                                        }

                                        if (tempCount == 2) {
                                            user.setmFirstName((String) item.get(1));
                                        }

                                        if (tempCount == 3) {
                                            user.setmLastName((String) item.get(1));
                                        }

                                        tempCount++;
                                        HaloXCommonCore.xLogger.d("HaloE", tempCount + " iterarer value: " + item);
                                    }
                                    // Delivered only after validity is reported true, so a user
                                    // object is never sent for an invalid or expired certificate.
                                    callback.loadUserInforFromCert(user);
                                }
                            }
                        }
                    } catch (KeyChainException ae) {
                        // KeyChain and parsing failures are only logged; the callback then gets no
                        // validity or user result beyond isCertificateInstalled(true).
                        HaloXCommonCore.xLogger.d("HaloE", "Exception  : " + ae.toString());
                    } catch (InterruptedException ie) {
                        HaloXCommonCore.xLogger.d("HaloE", "Exception  : " + ie.toString());
                    } catch (CertificateParsingException ce) {
                        HaloXCommonCore.xLogger.d("HaloE", "Exception  : " + ce.toString());
                    }
                }
            }

            // Splits the subject name on commas and returns the text after = in the first part
            // starting with CN; for example, CN=ab1234,OU=Users gives ab1234. If no part starts
            // with CN, the result is null.
            private String getUidFromtempUserId(String tempUserId) {
                if (SystemUtil.isTxtEmpty(tempUserId)) return null;
                String[] userIdArr = tempUserId.split(",");
                if (userIdArr == null || userIdArr.length <= 0) return null;
                String uid = null;
                for (String s : userIdArr) {
                    if (!SystemUtil.isTxtEmpty(s) && s.startsWith("CN")) {
                        // Takes only the segment between the first and second =, so a value
                        // containing = is cut short.
                        uid = s.split("=")[1];
                        break;
                    }
                }
                return uid;
            }
        }, new String[]{},
                null, null, -1, null);
    }

    public static void uninstallPlugin(String pluginName) {
        // Does nothing until DefaultPluginManager.pluginMemeryUninstaller has been set.
        if (DefaultPluginManager.pluginMemeryUninstaller != null) {
            DefaultPluginManager.pluginMemeryUninstaller.uninstallPlugin(pluginName);
        }
    }

    public static boolean isPluginAvaiable(Context context, String pluginName) {
        // Both this and invokePlugin fetch the manager from DefaultPluginManager on each call and
        // pass the context through.
        return DefaultPluginManager.getHaloXPluginManager(context).isPluginAvaiable(pluginName);
    }

    public static void invokePlugin(Context context, String pluginName, String classAndmethodName, Object params) {
        DefaultPluginManager.getHaloXPluginManager(context).invokePlugin(context, pluginName, classAndmethodName, params);
    }

    public static boolean isAttSignedApk(Context context) {
        if (context == null) return false;
        String finger = IDroidUtils.getApkSHA256FingurePrint(context);
        // Equality is an exact string comparison, so a null fingerprint returns false.
        return SHA256CERT_FINGUREPRINT.equals(finger);
    }

    public static void enableFabric(FabricAnalytics fabricAnalytics) {
        // Stores the instance in a static field of HaloXFabricSupporter, replacing any earlier
        // one; passing null clears it.
        HaloXFabricSupporter.fabricAnalytics = fabricAnalytics;
    }
}
