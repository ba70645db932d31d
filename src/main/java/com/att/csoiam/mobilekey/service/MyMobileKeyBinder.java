/*
 * Implements the IMyMobileKey stub: getIccAuthN asks the SIM to run an authentication through
 * TelephonyManager.getIccAuthentication (Android 7.0 and up) and hands its base64 reply plus the
 * EAP identity to EakAkaUtil.getSESResponse, returning that result. buildAkaChallenge repacks a
 * base64 message into a 34-byte RAND/AUTN layout and logs it; getAkaChallengeRsp returns null.
 */
package com.att.csoiam.mobilekey.service;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.att.csoiam.mobilekey.IMyMobileKey;
import com.att.csoiam.mobilekey.util.Base64;
import com.att.csoiam.mobilekey.util.EakAkaUtil;
import com.att.csoiam.mobilekey.util.LogUtil;

public class MyMobileKeyBinder extends IMyMobileKey.Stub {
	private TelephonyManager mTelephonyManager;
	private Context mContext;

	public MyMobileKeyBinder(Context context) {
		mContext=context;
		mTelephonyManager=(TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
		LogUtil.LogMe("in MyMobileKeyBinder constructor...",mContext);
	}
	
	/**
	 * Returns null when the API level is below 24, when challenge or identity is null or empty, or
	 * when authType or appType is zero or negative.
	 */
	@Override
	public String getIccAuthN(String eapIdentity,String challenge,int authType,int appType) throws RemoteException {
		LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN...authType is:"+authType+",appType is:"+appType+",data:"+challenge,mContext);
		//API版本过低,直接放弃不再走后面的逻辑
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N || ("").equals(challenge) || challenge==null || ("").equals(eapIdentity) || eapIdentity==null){
			LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN...Build.VERSION.SDK_INT  is:" +Build.VERSION.SDK_INT+",it is less than 24 or data is null.give up...",mContext);
			return null;
		}
		
		if(authType<=0 || appType <= 0){
			LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN..invalid appType and authType",mContext);
			return null;
		}		
		LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN...Build.VERSION.SDK_INT  is:" +Build.VERSION.SDK_INT,mContext);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N ) {
			if(authType==0 || appType==0){
				appType=TelephonyManager.APPTYPE_USIM;
				authType=TelephonyManager.AUTHTYPE_EAP_AKA;
			}
						
		LogUtil.LogMe("going to run getIccAuthentication with aka-challenge:"+challenge,mContext);
		// The challenge string is passed through unchanged; a null SIM reply reaches
		// getSESResponse, which returns null for it.
		String response_authentication=mTelephonyManager.getIccAuthentication(appType, authType,challenge);
		LogUtil.LogMe("getIccAuthentication running is done,response_authentication is:null,let`s build final SES response .......", mContext);
		String eap_base64EncodedValue=EakAkaUtil.getSESResponse(response_authentication, eapIdentity);
		
			// Only a placeholder is logged so the response never lands in the log.
			LogUtil.LogMe("in MyMobileKeyBinder getIccAuthN,final SES response :"+(eap_base64EncodedValue == null ? "null" : "XXXXXXX"), mContext);
			return eap_base64EncodedValue;
		}
		return null;
	}
	
	/**
	 * Output layout: byte 0 is 0x10 (16), bytes 1–16 are decoded bytes 12–27, byte 17 is 0x10,
	 * bytes 18–33 are decoded bytes 32–47; null or empty input, or fewer than 34 decoded bytes,
	 * gives null.
	 */
	private String buildAkaChallenge(String originalString) {
		if(("").equals(originalString)||originalString==null){
			return null;	
		}
		//first do base64 decoding
		byte[] response=Base64.decode(originalString);
		if(response.length<34){
			return null;
		}
		LogUtil.LogMe("the length of decoded is:"+response.length,mContext);
		byte[]new_challenge=new byte[34];//总的字节数
		
		//set first value,which is fixed to 0x10
		new_challenge[0]=0x10;
		//get RAND value(12-27 c-16bytes),and set the value to new challenge
		int j=1;
		for(int i=12;i<28;i++){
			new_challenge[j]=response[i];
			j++;
		}
		
		//set second value==16
		new_challenge[17]=0x10;
		//get AUTN value(32-47,f-16bytes)
		int k=18;
		for(int i=32;i<48;i++){
			new_challenge[k]=response[i];
			k++;
		}
	
		//print me for verification
		printme(new_challenge);
		String base64_new_challenge=new String(Base64.encode(new_challenge));
		LogUtil.LogMe("the decoded value is:"+base64_new_challenge,mContext);
		return base64_new_challenge;
	}        	

	/**
	 * Logs each byte as a signed decimal, one line per index.
	 */
	private void printme(byte[] newChallenge) {
		if(newChallenge==null||newChallenge.length==0){
			return;
		}
		int i=0;
		for(byte b:newChallenge){
			LogUtil.LogMe("new_challenge["+i+"]:"+b,mContext);
			i++;
		}
	}
	
	@Override
	public String getAkaChallengeRsp(String akaChallenge) throws RemoteException {
		return null;
	}	
}
