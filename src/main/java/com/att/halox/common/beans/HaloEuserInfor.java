/*
 * A plain mutable bean of four text fields with no constructor logic: each field starts null and
 * is filled only through its setter, and no value is checked or trimmed. It is the object handed
 * to API4HaloE.loadUserInforFromCert.
 */
package com.att.halox.common.beans;

/**
 * The user read from a HaloE certificate.
 */
public class HaloEuserInfor {
    private String mUserId;
    private String mServer;
    private String mFirstName;
    private String mLastName;

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getmServer() {
        return mServer;
    }

    public void setmServer(String mServer) {
        this.mServer = mServer;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public String getmLastName() {
        return mLastName;
    }

    public void setmLastName(String mLastName) {
        this.mLastName = mLastName;
    }
}
