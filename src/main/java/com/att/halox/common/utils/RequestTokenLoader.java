/*
 * Caches a request token in private SharedPreferences together with its expiry time.
 * loadRequestToken hands the cached token to the listener at once while it is still valid;
 * otherwise it passes the request to HttpProvider.loadRequestToken, whose result reaches the
 * listener later.
 */
package com.att.halox.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.att.halox.common.core.RequestTokenListener;

class RequestTokenLoader {
	/**
	 * 30 * 60 * 1000 = 1,800,000 ms.
	 */
	private static final long REQUEST_TOKEN_VALID = 30 * 60 * 1000; // 30 minutes
	private static final String FILE_TAG_REQUEST_TOKEN = "FILE_TAG_REQUEST_TOKEN";
	private static final String SP_ITEM_NAME_TIMESTAMP = "SP_ITEM_NAME_TIMESTAMP";
	private static final String SP_ITEM_NAME_REQUEST_TOKEN = "SP_ITEM_NAME_REQUEST_TOKEN";

	static public void loadRequestToken(Context context,
							String serviceUrl,
							String oauthService,
							String logFilePath,
							RequestTokenListener requestListener
							){
		SharedPreferences preferences = context.getSharedPreferences(FILE_TAG_REQUEST_TOKEN, Context.MODE_PRIVATE);
		// The default of -1 makes a missing entry count as expired, so the first call always
		// fetches.
		long timeStamp = preferences.getLong(SP_ITEM_NAME_TIMESTAMP, -1);
		String requestToken = preferences.getString(SP_ITEM_NAME_REQUEST_TOKEN, null);
		if(System.currentTimeMillis() < timeStamp){
			requestListener.onRequestTokenReady(requestToken);
		}else{// async
			HttpProvider.loadRequestToken(context, serviceUrl, oauthService, logFilePath, requestListener);
		}
	}

	static public void saveRequestToken(Context context, String requestToken){
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_TAG_REQUEST_TOKEN, Context.MODE_PRIVATE).edit();
		// Stores the expiry time rather than the save time, so the check in loadRequestToken is a
		// single comparison with the current time.
		editor.putLong(SP_ITEM_NAME_TIMESTAMP, System.currentTimeMillis() + REQUEST_TOKEN_VALID);
		editor.putString(SP_ITEM_NAME_REQUEST_TOKEN, requestToken);
		editor.apply();
	}
}
