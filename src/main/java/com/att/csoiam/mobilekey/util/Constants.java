/*
 * Holds shared string keys and values: parameter names, environment names, device identifier keys,
 * an action name and the three action strings.
 */
package com.att.csoiam.mobilekey.util;

public class Constants {
    public final static String BRC_ACTION_PARAMETER_NAME = "mylogic";
    public final static String ENV_PARAMETER_NAME = "akaenv";
    /**
     * Must match the Env values; Env.fromValue returns null for anything else.
     */
    public final static String ENV_PARAMETER_PROD = "PROD";
    /**
     * Equals Env.STAGE's value; changing only one side makes Env.fromValue return null for it.
     */
    public final static String ENV_PARAMETER_STAGE = "STAGE";
    public final static String BRC_APPID_NAME = "APPID";
    public final static String DEVICE_ID = "DEVICE_ID";
    public final static String DEVICE_SIM_IMSI = "DEVICE_SIM_IMSI";
    public static final String BRC_DELIVERY_ATS_TOKEN_EAP_AKA_TOKEN_ACTION = "com.att.csoiam.mobilekey.ATS_TOKEN_EAP_AKA_TOKEN";
    public static final String appPackageName = "targetAppPackageName";
    /**
     * This and the next two hold the same strings as the three Action values, so Action.fromValue
     * resolves them.
     */
    public static final String CARRIER_PRIVILEGE_DETECT = "BRC_CARRIER_PRIVILEGE_DETECT";
    public static final String DELIVERY_ATS_TOKEN = "BRC_DELIVERY_ATS_TOKEN";
    public static final String DELIVERY_EAP_AKA_TOKEN = "BRC_DELIVERY_EAP_AKA_TOKEN";

}
