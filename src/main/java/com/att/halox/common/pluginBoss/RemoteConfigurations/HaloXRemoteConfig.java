package com.att.halox.common.pluginBoss.RemoteConfigurations;

import com.dorrira.OpenCarrierDetector.MobileCarrierID;

/**
 * the remoted configurations for halox System.
 * 
 */
public interface HaloXRemoteConfig {

	/**for all products, current minimum api level for safe guard users.*/
	public int getMinimumApiLevel();
	/**for all products, current minimum app version for safe guard users.*/
	public String getMinimumAppVersion();
	/**the specified carriers which this plugin will work with.*/
	public MobileCarrierID[] getSupportedCarriers();
	/**this is ued to check ,if the current system carrier is on the supported list or not. user may chang this method a little bit to enlarge the checking scope.*/
	public String[] getCarriersMCC_MNCArrays(MobileCarrierID carrierID);

	/**the AHA APP 's server error number list  to error message code list.*/
	public String getErrorMsgByErrorNumber(String errorNumber);
	/**the AHA APP 's server error number list to error title code list.*/
	public String getErrorTitleByErrorNumber(String errorNumber);

	
}
