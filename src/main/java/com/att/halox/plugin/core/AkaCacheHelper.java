/*
 * Keeps one AKA token in a private SharedPreferences file and returns it only for the same
 * non-empty IMSI while it is younger than AkaTokenBean.akaTokenCacheTime; a read that finds a
 * foreign or expired entry wipes the file.
 */
package com.att.halox.plugin.core;

import android.content.Context;
import android.content.SharedPreferences;

class AkaCacheHelper {

	private static final String aka_token_FILE_NAME = "aka_token_FILE_NAME";
	
	public static void cacheAkaToken(Context context,AkaTokenBean at) {
		// The keys are fixed, so each call overwrites the single previous entry; apply() writes
		// asynchronously.
		SharedPreferences.Editor editor = context.getSharedPreferences(aka_token_FILE_NAME,Context.MODE_PRIVATE).edit();
		editor.putString("deviceIMSI",at.getImsi());
		editor.putString("akaToken",at.getAka_token());
		editor.putLong("theTimeStamp",at.getTheTimeStamp());
		editor.apply();
	}
	
	public static AkaTokenBean readAkaToken(Context context,String deviceIMSI) {
		if(deviceIMSI !=null && !"".equals(deviceIMSI)){
			AkaTokenBean at = null;
			SharedPreferences sp = context.getSharedPreferences(aka_token_FILE_NAME,Context.MODE_PRIVATE);
			String tmpDeviceIMSI = sp.getString("deviceIMSI",null);
			long theTimeStamp = sp.getLong("theTimeStamp",-1L);
			if(!deviceIMSI.equals(tmpDeviceIMSI)){
				sp.edit().clear().apply();
				return null;
			}
			else{
				long now = System.currentTimeMillis();
				// An age of exactly the cache time also expires: stored at 1000 ms and read at
				// 121000 ms gives 120000, so the entry is cleared and null is returned.
				if((now - theTimeStamp) >= AkaTokenBean.akaTokenCacheTime){
					sp.edit().clear().apply();
					return null;
				}
				String aka_token = sp.getString("akaToken",null);
				at = new AkaTokenBean(tmpDeviceIMSI,theTimeStamp,aka_token);
			}
			return at;
		}
		return null;
	}
}
