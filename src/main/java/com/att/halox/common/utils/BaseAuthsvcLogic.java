/*
 * Builds the JSON body for an auth-service call and hands it to HttpProvider.startAuthNSvc.
 * Subclasses add their own fields through LoadParameters. runSvcLogic then copies every non-null
 * field of the BaseRequest under fixed keys. The request and the listener are passed through
 * unchanged.
 */
package com.att.halox.common.utils;

import android.content.Context;

import com.att.halox.common.beans.BaseRequest;
import com.att.halox.common.core.AuthsvcRequestListener;
import com.att.halox.common.oauth.OAuthContext;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAuthsvcLogic {

	/**
	 * baseRequest must not be null, because its getters are called without a check.
	 */
	public void runSvcLogic(Context context,OAuthContext.LOGIC_PART logic_part, BaseRequest baseRequest,AuthsvcRequestListener authsvcRequestListener){
		// a new object for each call, so no field of an earlier request is sent again
		final JSONObject jSONObject = new JSONObject();

		// The subclass hook runs first. A request field sent under the same key, such as
		// "deviceType", then replaces the subclass value, because JSONObject.put overwrites.
		LoadParameters(jSONObject);
		try {
			if (baseRequest.getEapToken() != null) {
				jSONObject.put("eapToken", baseRequest.getEapToken());
			}
			if (baseRequest.getMspToken() != null) {
				jSONObject.put("mspToken", baseRequest.getMspToken());
			}
			if (baseRequest.getDeviceMake() != null) {
				jSONObject.put("deviceMake", baseRequest.getDeviceMake());
			}
			if (baseRequest.getDeviceModel() != null) {
				jSONObject.put("deviceModel", baseRequest.getDeviceModel());
			}
			if (baseRequest.getDeviceType() != null) {
				jSONObject.put("deviceType", baseRequest.getDeviceType());
			}
			if (baseRequest.getDeviceIdentifier() != null) {
				jSONObject.put("deviceIdentifier",baseRequest.getDeviceIdentifier());
			}
			if (baseRequest.getDeviceOS() != null) {
				jSONObject.put("deviceOS", baseRequest.getDeviceOS());
			}
			if (baseRequest.getDeviceOSVersion() != null) {
				jSONObject.put("deviceOSVersion",baseRequest.getDeviceOSVersion());
			}
			if (baseRequest.getPushToken() != null) {
				jSONObject.put("pushToken", baseRequest.getPushToken());
			}
			if (baseRequest.getMkUUID() != null) {
				jSONObject.put("mkUUID", baseRequest.getMkUUID());
			}
			if (baseRequest.getMkVersion() != null) {
				jSONObject.put("mkVersion", baseRequest.getMkVersion());
			}
			if (baseRequest.getMkSDKVersion() != null) {
				jSONObject.put("mkSDKVersion", baseRequest.getMkSDKVersion());
			}
			if (baseRequest.getMkLanguage() != null) {
				// The language is sent as its getValue() string, not as the object itself.
				jSONObject.put("mkLanguage", baseRequest.getMkLanguage().getValue());
			}
		} catch (JSONException e) {
			// A JSONException is only logged. The call still goes out with the fields that were
			// put before the failure.
			LogUtils.e("JSONException in runSvcLogic",e.getMessage());
		}

		if(jSONObject!=null){
			HttpProvider.startAuthNSvc(context,logic_part, jSONObject, baseRequest, authsvcRequestListener);
		}else{
			throw new IllegalArgumentException("parameter is null in AuthsvcLogic!");
		}

	}

	/**
	 * Called once per runSvcLogic with the new object while it is still empty; implementations add
	 * their own keys to it.
	 */
	public abstract void LoadParameters(final JSONObject jSONObject2);

}
