package com.att.halox.common.beans;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

import com.att.halox.common.utils.LogUtils;

public enum DeviceType {

    MOBILE("mobile_device"),
    TABLET("tablet_device");


    private String value;

    private DeviceType(String val) {
        value = val;
    }

    public String getValue() {
        return value;
    }


    /**
     * Returns TABLET when the screen size class is LARGE or bigger, otherwise MOBILE.
     */
    public static DeviceType getDeviceType(Context context) {
        DeviceType type;
        if (isPad_google(context)) {
            type = TABLET;
            LogUtils.d(DeviceType.class.getSimpleName(), "the device type is:" + type);
        } else {
            type = MOBILE;
            LogUtils.d(DeviceType.class.getSimpleName(), "the device type is:" + type);
        }
        return type;

    }

    private static boolean isPad_google(Context context) {
        // The mask keeps only the screen size bits of screenLayout, so XLARGE screens also
        // count as a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Returns true when no telephony service is available or the phone type
     * is not PHONE_TYPE_NONE.
     */
    private static boolean isPad(Context context) {

        final TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        boolean ret = true;

        if (telephonyManager != null) {
            return TelephonyManager.PHONE_TYPE_NONE != telephonyManager
                    .getPhoneType();
        }
        return ret;

    }
}
