package com.att.halox.plugin.core;

import com.att.csoiam.mobilekey.util.Env;

import org.json.JSONObject;

/**
 * The first call: the identity, which the service answers with an AKA challenge.
 */
class EapAkaFirstRequest extends BaseEapAkaRequest {
	private Env env;

	public EapAkaFirstRequest(Env env, String device_imsi, String device_id) {
		super(device_imsi, device_id);
		this.env = env;
	}

	@Override
	public EndPointUrl loadUrl() {
		return Env.STAGE.equals(env) ? EndPointUrl.URL_LAB : EndPointUrl.URL_PROD;
	}

	@Override
	public void addLastParameter(JSONObject jo, String lastParameter) {
	}
}
