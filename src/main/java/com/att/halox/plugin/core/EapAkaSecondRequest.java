package com.att.halox.plugin.core;

import com.att.csoiam.mobilekey.util.Env;
import com.att.halox.plugin.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The second call, to the same service: the EAP-Response/AKA-Challenge built from the SIM's
 * answer, which the service answers with the token.
 */
class EapAkaSecondRequest extends EapAkaFirstRequest {

	public EapAkaSecondRequest(Env env, String device_imsi, String device_id) {
		super(env, device_imsi, device_id);
	}

	@Override
	public void addLastParameter(JSONObject jo, String lastParameter) {
		try {
			jo.put("aka-challenge-resp", lastParameter);
		} catch (JSONException e) {
			LogUtil.e(EapAkaSecondRequest.class.getSimpleName(), e.getMessage());
		}
	}
}
