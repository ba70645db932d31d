/*
 * Bound service exposing IMyMobileKey: the first onBind creates a MyMobileKeyBinder and later
 * binds return that same instance; the other lifecycle callbacks only log.
 */
package com.att.csoiam.mobilekey.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.att.csoiam.mobilekey.IMyMobileKey;
import com.att.csoiam.mobilekey.util.LogUtil;

public class MobileKeyService extends Service {

	/**
	 * Built with the application context, which lives as long as the process.
	 */
	private IMyMobileKey.Stub mBinder;

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.LogMe("in MobileKeyService onBind...",getApplicationContext());
		if(mBinder==null){
			LogUtil.LogMe("in MobileKeyService onBind,mBinder is null,let`s create one...",getApplicationContext());
			mBinder=new MyMobileKeyBinder(getApplicationContext());
		}
		LogUtil.LogMe("in MobileKeyService onBind,mBinder is ok,let`s return the binder...",getApplicationContext());
		return mBinder;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.LogMe("in MobileKeyService onCreate...",getApplicationContext());
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtil.LogMe("in MobileKeyService onUnbind...",getApplicationContext());
		// The default Service result is false, so a later bind gets onBind again rather than
		// onRebind.
		return super.onUnbind(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.LogMe("in MobileKeyService onDestroy...",getApplicationContext());
	}	
	
}
