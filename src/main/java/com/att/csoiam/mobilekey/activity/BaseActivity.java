/*
 * Forwards its lifecycle to a MyTListener and, from API 23 on, asks for external storage read and
 * write permissions at startup. It implements MyLifeCycle<Context> with empty loader hooks, a
 * scanner period of 0 and a logger that writes to Logcat under the class's simple name. The
 * listener is built from this object in onCreate and is given the Application again in onDestroy.
 * When the permission request comes back granted, the activity logs that and finishes.
 */
package com.att.csoiam.mobilekey.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.att.csoiam.mobilekey.util.LogUtil;
import com.dalvarel.itool.listener.T.MyLifeCycle;
import com.dalvarel.itool.listener.T.MyTListener;
import com.dalvarel.itool.listener.T.TCleaner;
import com.dalvarel.itool.listener.T.TInitializer;
import com.dalvarel.itool.listener.T.TScanner;
import com.dalvarel.itool.logs.TheLogger;

import java.util.List;

/********************************************************************************
 * Activity.
 *
 ********************************************************************************
 */
public class BaseActivity extends Activity implements MyLifeCycle<Context> {
	
	/** the class name is used as the log tag **/
	private final static String LOGTAG = BaseActivity.class.getSimpleName();

	private MyTListener<Context> myTListener;//an instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built with this object as its MyLifeCycle argument; onDestroy depends on this field
		// having been set here.
		myTListener= new MyTListener<Context>(this);//new an instance; 
		myTListener.TCreated(this);
		requestPermission();//SDCard read and write permission for Android
	}
	
	private final int RW_PERMISSION_REQUEST_CODE = 0X14;//the request code
	private final String [] RW_PERMISSIONS = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
	private void requestPermission(){
		// Below API 23, permissions are granted at install time, so no runtime request is made.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}
		int rp = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int wp = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Returns when either permission is already granted, so the dialog appears only when both
		// are missing.
		if(rp == PackageManager.PERMISSION_GRANTED || wp == PackageManager.PERMISSION_GRANTED ){
			return;
		}
		// The answer arrives later, in onRequestPermissionsResult, with code 0x14 (20).
		ActivityCompat.requestPermissions(this, RW_PERMISSIONS, RW_PERMISSION_REQUEST_CODE);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only the first result is checked, which is READ_EXTERNAL_STORAGE given the
		// RW_PERMISSIONS order; a denial or an empty result array leaves the activity open.
		if(requestCode == RW_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
			LogUtil.LogMe("==> got sdcard read write permission.....",this.getApplication());

			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Passes the Application context rather than the activity, unlike TCreated in onCreate.
		myTListener.TDestroyed(this.getApplication());
	}

	@Override
	public void LoadInitializers(List<TInitializer<Context>> initers) {
	}

	@Override
	public void LoadCleaners(List<TCleaner<Context>> cleaners) {
	}

	@Override
	public void LoadScanner(List<TScanner<Context>> scanners) {
	}
	@Override
	public long getScannerPeriod() {
		return 0;
	}
	@Override
	public TheLogger loadLogger() {
		// Each call builds a new logger that maps info, debug and error to the matching Logcat
		// levels.
		return new TheLogger() {
			@Override
			public void info(String msg) {
				Log.i(LOGTAG,msg);
			}
			@Override
			public void debug(String msg) {
				Log.d(LOGTAG, msg);
			}
			@Override
			public void error(String msg) {
				Log.e(LOGTAG, msg);
			}
		};
	}


}
