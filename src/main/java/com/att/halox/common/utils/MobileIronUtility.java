package com.att.halox.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

class MobileIronUtility {
	/**
	 * Checks whether the MobileIron app is installed on the device.
	 * 
	 * @param context
	 * @return true if the com.mobileiron package is installed
	 */
	public static boolean checkIfMobileIronIsInstalled(Context context)
	{
	    PackageManager pm = context.getPackageManager();
	    List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
	    if(packages!=null)
	    {
	        for (PackageInfo packageInfo: packages)
	        {

	            String packageName = packageInfo.packageName;
	            if(packageName != null)
	            {
	                if(packageName.equals("com.mobileiron"))
	                {
	                    return true;
	                }
	            }
	        }
	    }

	    return false;
	}
}
