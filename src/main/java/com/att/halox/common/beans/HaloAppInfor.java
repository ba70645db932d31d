/*
 * Carries the client's two GUIDs, client_id, language and error-handling settings as one object
 * built through the constructor. Only the error action can be replaced later, through its setter;
 * the other four fields have getters only and stay as constructed. The constructor rejects a
 * client_id that SystemUtil.isTxtEmpty reports as empty, so every instance holds a client_id that
 * passed that check.
 */
package com.att.halox.common.beans;

import com.att.halox.common.conf.CCLanguage;
import com.dalvarel.itool.SystemUtil;

public class HaloAppInfor {
    /*
    * client info in API
    * */

    private String aaidGUID;
    private String mkidGUID;
    private String client_id;
    private CCLanguage currentLanguage;

    private HaloXErrorAction haloXErrorAction;

    public HaloAppInfor(String aaidGUID, String mkidGUID, String client_id, CCLanguage currentLanguage, HaloXErrorAction haloXErrorAction) {
        super();
        // The check runs before any field is assigned, so a rejected call leaves no half-built
        // instance. The other four arguments are stored unchecked and may be null, including
        // haloXErrorAction.
        if (SystemUtil.isTxtEmpty(client_id)) {
            throw new IllegalArgumentException("client_id is null in HaloAppInfor in XConfig!");
        }
        this.aaidGUID = aaidGUID;
        this.mkidGUID = mkidGUID;
        this.client_id = client_id;
        this.currentLanguage = currentLanguage;
        this.haloXErrorAction = haloXErrorAction;
    }

    public String getAaidGUID() {
        return aaidGUID;
    }

    public String getMkidGUID() {
        return mkidGUID;
    }

    public String getClient_id() {
        return client_id;
    }

    public CCLanguage getCurrentLanguage() {
        return currentLanguage;
    }

    public HaloXErrorAction getHaloXErrorAction() {
        return haloXErrorAction;
    }

    public void setHaloXErrorAction(HaloXErrorAction haloXErrorAction) {
        this.haloXErrorAction = haloXErrorAction;
    }

    @Override
    public String toString() {
        return "HaloAppInfor{" +
                "aaidGUID=" + aaidGUID +
                ", mkidGUID=" + mkidGUID +
                ", client_id=" + client_id +
                ", currentLanguage=" + currentLanguage +
                ", haloXErrorAction=" + haloXErrorAction +
                '}';
    }
}
