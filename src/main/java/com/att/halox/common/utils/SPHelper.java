package com.att.halox.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences helper class
 */
public class SPHelper {

    private Context context;

    public SPHelper(Context context){
        this.context = context;
    }

    /**
     * Saves FN user pin
     * @param key Key to store pin
     * @param val Pin to store
     */
    public void saveFNUserPin(String key, String val){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, val);
        editor.apply();
        editor.commit();
    }

    /**
     * Retrieves FN user pin
     * @param key Key used to store pin
     * @return Pin or empty string
     */
    public String getFNUserPin(String key){
        SharedPreferences prefs = getSharedPreferences();
        return prefs.getString(key,"");
    }

    /**
     * Clear FN user stored pair.
     * @param key
     */
    public void clearFNUserPin(String key){
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(key);
        editor.apply();
    }

    private SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean doesPINMatchForUserKey(String key, String pin){
        String pna_pin_user = getFNUserPin(key);
        String pna_pin = pna_pin_user.split(",")[0];
        return pin.equals(pna_pin);
    }
}
