/*
 * Extends BaseRequest with a user ID and a PIN string for a PIN authentication request. Every
 * shared request setting goes straight to the BaseRequest constructor, and this class adds only
 * the two fields with their getters and setters. toString puts both after the base text.
 */
package com.att.halox.common.beans;

import com.att.halox.common.conf.CCLanguage;
import com.att.halox.common.conf.ResponseType;
import com.att.halox.common.conf.ScopeItem;

public class XID_PinAuthsvcRequestBean extends BaseRequest {

    private String userID;
    private String mkPIN;


    public XID_PinAuthsvcRequestBean(String userID, String mkPIN,
                                     ResponseType[] responseType, String clientId, String clientName,
                                     ScopeItem[] scope, String locale, String scopeURN, String userAgent,
                                     String clientGUID, String scopeEndPointId, String loginHint, String lastClient,String zipcode,
                                     String secretKey, String credentialType, String action, String accessId,String channelIdFlag,String callBackFlag,String pinOnResetRequired,CCLanguage currentLanguage) {
        // Arguments reach BaseRequest in its own order, with userAgent passed before scopeURN,
        // which is the reverse of the order this constructor lists them in.
        super(responseType, clientId, clientName, scope, locale, userAgent,scopeURN, clientGUID, scopeEndPointId, loginHint,
                lastClient, zipcode, secretKey, credentialType, action, accessId, channelIdFlag, callBackFlag, pinOnResetRequired,currentLanguage);
        this.userID = userID;
        // The PIN is kept as a String, so leading zeros stay as entered, unlike the int PIN in the
        // registration beans.
        this.mkPIN = mkPIN;
    }



    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getMkPIN() {
        return mkPIN;
    }

    public void setMkPIN(String mkPIN) {
        this.mkPIN = mkPIN;
    }



    @Override
    public String toString() {
        // The base request text comes first, followed by a block labelled
        // CCIDPinAuthsvcRequestBean that holds userID and the PIN as stored.
        return super.toString() + ",CCIDPinAuthsvcRequestBean{" +
                "userID=" + userID +
                ", mkPIN=" + mkPIN +
                '}';
    }
}
