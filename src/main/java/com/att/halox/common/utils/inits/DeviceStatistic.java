/*
 * Startup step that copies build and hardware properties from android.os.Build into fields, along
 * with the telephony device id when READ_PHONE_STATE is granted. It then logs them all at debug
 * level through toString. Nothing is read when the SDK is configured for the PC release, which
 * leaves every field null or zero. The values stay on this instance, and toString is the only
 * member that exposes them.
 */
package com.att.halox.common.utils.inits;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.att.halox.common.SdkConfiguration;
import com.att.halox.common.conf.ReleaseID;
import com.att.halox.common.utils.LogUtils;
import com.dalvarel.itool.listener.T.TInitializer;

public class DeviceStatistic implements TInitializer<Context> {
    /**
     * Manufacturer, hardware and bootloader names from Build; these are null until onInit runs.
     */
    private String manufacturer;
    private String hardware;
    private String bootloader;

    /**
     * Further Build identity strings, filled in during the same onInit pass.
     */
    private String brand;
    private String device;
    private String fingerprint;
    private String host;
    private String id;
    private String model;
    private String product;
    private String serial;

    private String display;
    /**
     * Numeric API level from Build.VERSION.SDK_INT; it stays 0 when onInit returns early.
     */
    private int version_SDK_INT;
    private String board;
    private String cpu_ABI;
    private String cpu_ABI2;
    private String radio;
    private String tags;
    /**
     * Build.TIME, the build time in milliseconds since the epoch.
     */
    private long time;
    private String type;
    private String user;

    /**
     * Build.VERSION strings; version_SDK is the older string form of the API level.
     */
    private String version_CODENAME;
    private String version_RELEASE;
    private String version_INCREMENTAL;
    private String version_SDK;

    /**
     * device id, only read when the phone state permission is granted
     */
    private String imei;


    @Override
    public void onInit(Context context) {
        // Returning here also skips the log line, so a PC build prints nothing.
        if (ReleaseID.PC.equals(SdkConfiguration.make_Release)) return;
        this.manufacturer = Build.MANUFACTURER;
        this.hardware = Build.HARDWARE;
        this.bootloader = Build.BOOTLOADER;

        this.brand = Build.BRAND;
        this.fingerprint = Build.FINGERPRINT;
        this.host = Build.HOST;
        this.id = Build.ID;
        this.model = Build.MODEL;
        this.product = Build.PRODUCT;
        this.serial = Build.SERIAL;

        this.display = Build.DISPLAY;
        this.version_SDK_INT = Build.VERSION.SDK_INT;
        this.board = Build.BOARD;
        this.cpu_ABI = Build.CPU_ABI;
        this.cpu_ABI2 = Build.CPU_ABI2;
        this.device = Build.DEVICE;
        this.radio = Build.RADIO;
        this.tags = Build.TAGS;
        this.time = Build.TIME;
        this.type = Build.TYPE;
        this.user = Build.USER;

        this.version_CODENAME = Build.VERSION.CODENAME;
        this.version_RELEASE = Build.VERSION.RELEASE;
        this.version_INCREMENTAL = Build.VERSION.INCREMENTAL;
        this.version_SDK = Build.VERSION.SDK;

        // getDeviceId needs READ_PHONE_STATE, and from API 29 a privileged permission as well;
        // without them imei stays null.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                this.imei = tm.getDeviceId();
            } catch (SecurityException e) {
                // A refusal despite the granted permission is logged, and imei stays null rather
                // than ending onInit.
                LogUtils.d(DeviceStatistic.class.getSimpleName(), "no device id: " + e.getMessage());
            }
        }

        // Logs the whole snapshot, device id included, as one debug line.
        LogUtils.d(DeviceStatistic.class.getSimpleName(), toString());
    }

    /**
     * Joins every field as name=value pairs; fields that were never read show as null, or 0 for
     * the numbers.
     */
    @Override
    public String toString() {
        return "DeviceStatistic{" +
                "manufacturer=" + manufacturer +
                ", hardware=" + hardware +
                ", bootloader=" + bootloader +
                ", brand=" + brand +
                ", device=" + device +
                ", fingerprint=" + fingerprint +
                ", host=" + host +
                ", id=" + id +
                ", model=" + model +
                ", product=" + product +
                ", serial=" + serial +
                ", display=" + display +
                ", version_SDK_INT=" + version_SDK_INT +
                ", board=" + board +
                ", cpu_ABI=" + cpu_ABI +
                ", cpu_ABI2=" + cpu_ABI2 +
                ", radio=" + radio +
                ", tags=" + tags +
                ", time=" + time +
                ", type=" + type +
                ", user=" + user +
                ", version_CODENAME=" + version_CODENAME +
                ", version_RELEASE=" + version_RELEASE +
                ", version_INCREMENTAL=" + version_INCREMENTAL +
                ", version_SDK=" + version_SDK +
                ", imei=" + imei +
                '}';
    }
}
