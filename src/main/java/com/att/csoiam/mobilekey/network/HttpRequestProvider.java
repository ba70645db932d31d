/*
 * Builds and sends the JSON requests for a two-step EAP-AKA authentication and a later
 * token-generation call. The two AKA methods build a payload with the Base64 device id and IMSI
 * data, choose the stage or production endpoint from Env, wrap the payload through m_buildRequest
 * and queue it on the shared SDKHttpReuseConnection with gzip headers. The second step adds the
 * caller's challenge response. Token generation runs on a MyConveyor background task through
 * executeTask, sends through YesHttpEngine, and reports both success and failure to INetResponse
 * with a null request.
 */
package com.att.csoiam.mobilekey.network;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.att.csoiam.mobilekey.util.Env;
import com.att.csoiam.mobilekey.util.LogUtil;
import com.att.csoiam.mobilekey.util.json.JsonObject;
import com.att.csoiam.mobilekey.util.json.JsonParser;
import com.att.csoiam.mobilekey.util.json.JsonValue;
import com.dalvarel.MyConveyor.core.AbsTask;
import com.dalvarel.MyConveyor.core.MyConveyor;
import com.dalvarel.MyConveyor.core.Tasker;
import com.dalvarel.YesHttp.core.JsonRequest;
import com.dalvarel.YesHttp.core.Request;
import com.dalvarel.YesHttp.core.Response;
import com.dalvarel.YesHttp.core.TextBaseResponseListener;
import com.dalvarel.YesHttp.core.YesHttpEngine;
import com.dalvarel.YesHttp.core.YesHttpError;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * 来创建网络请求reqeust实例。
 */
public class HttpRequestProvider {

	/**
	 * Copies every argument onto a new HttpRequestWrapper; the priority argument goes into
	 * setType, so both AKA calls set type 111.
	 */
	private static INetRequest m_buildRequest(String url, JsonObject reqData, INetResponse response, int priority, Context context){
		INetRequest result = new HttpRequestWrapper();
		result.setType(priority);
		result.setUrl(url);
		result.setData(reqData);
		result.setResponse(response);
		result.setContext(context);
		return result;
	}

	/**
	 * Base body that only asks for a JSON response; m_buildRequestWithAppid builds the same body
	 * and adds appID.
	 */
	private static JsonObject m_buildRequestBundle(){
		JsonObject result = new JsonObject();
		result.put("respType","json");
		return result;
	}

	private static JsonObject m_buildRequestWithAppid(String appId){
		JsonObject result = new JsonObject();
		result.put("respType", "json");
		result.put("appID", appId);
		return result;
	}
	
	/**
	 * When imsi or deviceId is null, the method only writes a log line, so the caller's response
	 * is never invoked.
	 */
	public static void EPAKAAuthNFirstCall(	Env myEnv,Context context,INetResponse response, String imsi,String deviceId){
		if(imsi!=null&&deviceId!=null)
		{
			LogUtil.LogMe("in EPAKAAuthNFirstCall .....",context);
			JsonObject reqData = new JsonObject();
			reqData.put("message-id",1L);
			reqData.put("method", "3gppAuthentication");
			byte[] devidbytes=null;
				try {
					
					// The id is turned into UTF-8 bytes and then Base64 DEFAULT, which ends with a
					// line break that trim removes, for example "abc" becomes "YWJj\n" and then
					// "YWJj".
					devidbytes = (deviceId).getBytes("UTF-8");		
				} catch (UnsupportedEncodingException e) {
					LogUtil.LogMe(e.getMessage(),context);
				} 
				String deviceidbase64 = Base64.encodeToString(devidbytes, Base64.DEFAULT).trim();
				
			reqData.put("device-id", deviceidbase64);
			// The IMSI is not sent raw; it goes through SystemUtil.buildImsiEap first.
			reqData.put("imsi-eap", SystemUtil.buildImsiEap(imsi));
			reqData.put("device-type",0L);
			reqData.put("os-type",0L);
			
			reqData.put("device-name",Build.MANUFACTURER);
			String  url="https://entitlement-prod.example/WFC";
			// Only Env.STAGE selects the stage endpoint; any other value, including null, keeps
			// production.
			if(Env.STAGE == myEnv)
			{
				url = "https://entitlement-stage.example/WFC";								
			}
			LogUtil.LogMe("connect to :"+url,context);
			INetRequest request = m_buildRequest(url, reqData, response,111,context);
			request.setIsAkaFirstCall(true);
			// Gzip use is paired with the Content-Encoding and Accept-Encoding headers that the
			// header callback below adds.
			request.setUseGzip(true);
			request.usingBrackets(true);
			request.setMyHeader(new HeaderSupporter(){

				@Override
				public void processHeader(HttpRequestBase request) {
					// The callback gets the Apache HttpRequestBase; a null request is skipped
					// rather than failing.
					if ( request != null){
						request.addHeader("Content-Type","application/json");				
						request.addHeader("Content-Encoding", "gzip");
						request.addHeader("Accept-Encoding", "gzip");
					}
				}
				
			});
			// The request is only queued on the shared singleton connection; the method returns
			// before any response arrives.
			SDKHttpReuseConnection.getInstance().addRequest(request);
		}
		else
		{
			LogUtil.LogMe("imsi and deviceid are null in EPAKAAuthNFirstCall,give up .....",context);
		}
	}
	
	public static void EPAKAAuthNSecondCall(Env myEnv,Context context,INetResponse response, String imsi,String deviceId,String akaChallengeResult){
		if(imsi!=null&&deviceId!=null)
		{
			LogUtil.LogMe("in EPAKAAuthNSecondCall .....",context);
			JsonObject reqData = new JsonObject();
			reqData.put("message-id",2L);
			reqData.put("method", "3gppAuthentication");			
			byte[] devidbytes=null;
			try {				
				devidbytes = (deviceId).getBytes("UTF-8");		
			} catch (UnsupportedEncodingException e) {
				LogUtil.LogMe(e.getMessage(),context);
			} 
			String deviceidbase64 = Base64.encodeToString(devidbytes, Base64.DEFAULT).trim();	
			reqData.put("device-id", deviceidbase64);
			reqData.put("imsi-eap", SystemUtil.buildImsiEap(imsi));
			reqData.put("device-type",0L);
			reqData.put("os-type",0L);			
			reqData.put("device-name",Build.MANUFACTURER);
			// The payload is the same as in the first call, except message-id 2 and the added
			// challenge result.
			reqData.put("aka-challenge-rsp",akaChallengeResult);
			String url = "https://entitlement-prod.example/WFC";
			if(Env.STAGE==myEnv)
			{
				url  = "https://entitlement-stage.example/WFC";				
			}		
			LogUtil.LogMe("connect to :"+url,context);
			INetRequest request = m_buildRequest(url, reqData, response,111,context);
			request.setIsAkaSecondCall(true);
			request.setUseGzip(true);
			request.usingBrackets(true);
			request.setMyHeader(new HeaderSupporter(){

				@Override
				public void processHeader(HttpRequestBase request) {
					if ( request != null){
						request.addHeader("Content-Type","application/json");				
						request.addHeader("Content-Encoding", "gzip");
						request.addHeader("Accept-Encoding", "gzip");
					}
				}		
			});
			SDKHttpReuseConnection.getInstance().addRequest(request);
		}
		else
		{
			LogUtil.LogMe("imsi and deviceid are null in EPAKAAuthNFirstCall,give up .....",context);
		}
	}
	
	/**
	 * All work runs inside a Tasker given to executeTask, so this method returns at once and the
	 * result arrives later through response.
	 */
	public static void EapAkaTokenGen(final String appid,final Env myEnv,final Context context,final INetResponse response,final String aka_token){		
		 executeTask(new Tasker(){		
			 
		 @Override
             public void onTask() {
		 LogUtil.LogMe("in EapAkaTokenGen call .....", context);		
		
		 JsonObject reqData = m_buildRequestWithAppid( appid);
		 reqData.put("TG_OP", "TokenGen,WebTokenGen");
		 reqData.put("eapNetworkToken", aka_token);
		 reqData.put("deviceType", "Android");

		 String url="https://tokens-prod.example/commonLogin/nxsATS/V1/EAPTokenGen";
		 if(Env.STAGE==myEnv)
		 {
			 url = "https://tokens-stage.example/commonLogin/nxsATS/V1/EAPTokenGen";
		 }
		 
		 LogUtil.LogMe("connect to :"+url,context);
		 // The five level methods are empty, so the yeslog.d and yeslog.e calls below print
		 // nothing; only LogMe writes through LogUtil.
		 Request.YesLog yeslog=new Request.YesLog() {
			
			@Override
			public void w(String msg) {
				
			}
			
			@Override
			public void v(String msg) {
				
			}
			
			@Override
			public void i(String msg) {
				
			}
			
			@Override
			public void e(String msg) {
				
			}
			
			@Override
			public void d(String msg) {
				
			}

			public void LogMe(String msg) {
				LogUtil.LogMe("log:"+msg, context);
			}
		};
		// The params map repeats three fields of reqData, while the headers map carries only
		// Content-Type.
		Map jsonParams=new HashMap();
		Map param_headers=new HashMap();
		param_headers.put("Content-Type","application/json");				
		jsonParams.put("TG_OP", "TokenGen,WebTokenGen");
		jsonParams.put("eapNetworkToken", aka_token);
		jsonParams.put("deviceType", "Android");
		JsonRequest  requestjSON = new JsonRequest(url, new TextBaseResponseListener() {
			@Override
			public void responseMe(String responseText) {
				yeslog.d("the requestjSON TextBaseResponseListener.responseMe:"+responseText);
				// Removes the two-character text backslash-r, not real carriage returns, and trims
				// before parsing.
				String temp=responseText.replace("\\r","");
				temp=(temp==null?temp: temp.trim());
				JsonValue jsonobj = JsonParser.parse(temp);
				// Success passes the parsed JsonValue with a null request.
				response.response(null, jsonobj);
				
			}					
		}// TextBaseResponseListener
		, new Response.ErrorListener() {				
			@Override
			public void onErrorResponse(YesHttpError error) {
				yeslog.e("the requestjSON ErrorListener.onErrorResponse:"+error.getMessage());
				// Failures use the same callback, as an object with an error_msg key, so callers
				// tell the two cases apart by that key.
				JsonObject mph=new JsonObject();
				mph.put("error_msg", error.getMessage());
				response.response(null, mph);
			}}
		,yeslog, Request.Protocol.HTTP )  {				
			@Override
			public Map<String, String> getParams() {
				return jsonParams;
			}
			@Override
			public Map getHeaders() {
				return param_headers;
			}

			@Override
			public String JsonBodyBuilder() {
				// The body sent is reqData, which includes respType and appID, not the jsonParams
				// map.
				return reqData.toJsonString();
			}
			
			
		};
				YesHttpEngine.getYesHttpEngine().send(requestjSON); 	
		
		
		  }// end onTask
		}  ); // end  new Tasker 
	}	
	
	/**
	 * Wraps the Tasker in an AbsTask so that the MyConveyor singleton can run it.
	 */
	private static void executeTask(final Tasker task) {
		MyConveyor.getInstance().execute(
				new AbsTask() {					
					@Override
					public Tasker getTask() {
						return task;
					}				
				});
	}
}
