/*
 * Static Android helpers that look up installed packages through the PackageManager, read the SIM
 * state, and obtain a signing-certificate fingerprint.
 */
package com.dorrira.MyDroidLib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;

public class IDroidUtils {
	/**
	 * 判断本地是否安装了指定的应用程序包
	 * @return true表示已经安装，false表示未安装
	 */
	public static boolean isPackageExists(Context context, String packageName){
		// A null context or an empty name gives false without querying installed packages.
		if(context != null && !TextUtils.isEmpty(packageName)){
			// Flag 0 asks for the installed applications with no extra metadata; the list is then
			// scanned linearly for an exact name match.
			List<ApplicationInfo> pkgInfo = context.getPackageManager().getInstalledApplications(0);
			for(ApplicationInfo info : pkgInfo){
				if(packageName.equals(info.packageName)){
					return true;
				}
			}
			return false;
		}else{
			return false;
		}
	}
	
	/**
	 * 加载所有的APP包
	 */
	public static void loadAllPackage(Context context, List<String> appPkgList){
		// Names are appended to the caller's list without clearing it, so calling twice with the
		// same list adds each package twice.
		if(context != null && appPkgList != null){
			List<ApplicationInfo> pkgInfoLst = context.getPackageManager().getInstalledApplications(0);
			for(ApplicationInfo info : pkgInfoLst){
				appPkgList.add(info.packageName);
			}
		}
	}

	/**
	 * True when a SIM card is in the device: its state is neither absent nor unknown.
	 */
	public static boolean ishasSimCard(Context context){
		int state = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
		// Any other state, such as one needing a PIN, counts as a card being present.
		return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
	}

	/**
	 * The SHA-256 fingerprint of the app's signing certificates.
	 */
	public static String getApkSHA256FingurePrint(Context context){
		// The fingerprint is computed entirely by SignatureUtils.
		return SignatureUtils.signatureSHA256(context);
	}
}
