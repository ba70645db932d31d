/*
 * Gives BaseRequest a constructor whose parameters start with response_mode and the device fields
 * and end with the request values, and passes each to BaseRequest unchanged, in BaseRequest's own
 * order. It adds no fields or methods, so URL building and all accessors come from BaseRequest,
 * and PolicyId stays unset until setPolicyId is called.
 */
package com.att.halox.common.beans;

import com.att.halox.common.conf.CCLanguage;
import com.att.halox.common.conf.ResponseType;
import com.att.halox.common.conf.ScopeItem;

public class DeviceAuthsvcRequestBean  extends BaseRequest{

    //for device_Auth
    public DeviceAuthsvcRequestBean(String response_mode,
                                    String eapToken, String mspToken,
                                    String deviceMake, String deviceModel,
                                    String deviceType, String deviceIdentifier,
                                    String deviceOS, String deviceOSVersion,
                                    String pushToken, String mkUUID,
                                    String mkVersion, String mkSDKVersion,
                                    CCLanguage mkLanguage,
                                    ResponseType[] response_types,
                                    String client_id, String redirect_uri, ScopeItem[] scopes,
                                    String state, String nonce) {
        // Most adjacent parameters are Strings, so each one must be passed by name in
        // BaseRequest's order; response_mode, first here, goes in sixth place there, after state.
        super(response_types,client_id,redirect_uri,scopes,state,response_mode,nonce,
                eapToken,mspToken,
                deviceMake,deviceModel,
                deviceType,deviceIdentifier,
                deviceOS,deviceOSVersion,
                pushToken,
                mkUUID,mkVersion,mkSDKVersion,
                mkLanguage);
    }

}
