/*
 * Supplies the shared parts of an EAP-AKA request: JSON and gzip HTTP headers, plus a body that is
 * a one-element JSON array describing the device. Subclasses add their own field through
 * addLastParameter.
 */
package com.att.halox.plugin.core;

import android.os.Build;

import com.att.halox.plugin.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEapAkaRequest implements EapAkaRequest {

	private String device_imsi;
	private String device_id;

	public BaseEapAkaRequest(String device_imsi,String device_id){
		this.device_imsi = device_imsi;
		this.device_id = device_id;
	}

	@Override
	public void applyHeader(Map<String, String> header) {
		// A null header map is ignored rather than created.
		if(header == null){return;}
		header.put("Content-Type","application/json");
		header.put("Content-Encoding","gzip");
		header.put("Accept-Encoding","gzip");
		header.put("Accept","*/*");
	}

	@Override
	public String buildRequestData(String lastParameter) {
		String data = null;
		JSONArray ja = new JSONArray();
		JSONObject jo = new JSONObject();
		try {
			jo.put("os-type", 0);
			byte[] bytes = null;
			try {
				bytes = device_id
						.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				LogUtil.LogMe(e.getMessage());
			}
			// Base64.DEFAULT ends its output with a newline, which trim() removes; for example,
			// device id "abc" is sent as YWJj.
			jo.put("device-id",android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT).trim());
			jo.put("method","3gppAuthentication");
			// The subclass hook runs inside the same try, so a JSONException there skips the
			// remaining fields, but the partly filled object is still put in the array and
			// returned.
			addLastParameter(jo,lastParameter);
			jo.put("device-name",Build.MANUFACTURER);
			jo.put("device-type",0);
			// buildImsiEap returns null for an empty IMSI, and org.json's put with a null value
			// removes the key, so imsi-eap is then absent.
			jo.put("imsi-eap", EakAkaUtil.buildImsiEap(device_imsi));
		} catch (JSONException e) {
			LogUtil.e(BaseEapAkaRequest.class.getSimpleName(), e.getMessage());
		}
		ja.put(jo);
		data = ja.toString();
		LogUtil.d(BaseEapAkaRequest.class.getSimpleName(), "the EapAkaRequest data is:" + data);
		return data;
	}

	abstract public void addLastParameter(JSONObject jo, String lastParameter);
}
