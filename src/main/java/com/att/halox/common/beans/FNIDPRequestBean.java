/*
 * Holds a login URL, a header View and a process-info string together as one mutable request
 * object. The constructor sets all three fields, each can be replaced through its setter, and
 * toString prints them in declaration order.
 */
package com.att.halox.common.beans;

import android.view.View;

public class FNIDPRequestBean {

    private String LoginUrl;
    private View header;
    private String process_Info;

    /**
     * No argument is checked, so any of the three fields may start out as null.
     */
    public FNIDPRequestBean(String loginUrl, View header, String process_Info) {
        super();
        LoginUrl = loginUrl;
        this.header = header;
        this.process_Info = process_Info;
    }

    public String getLoginUrl() {
        return LoginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        LoginUrl = loginUrl;
    }

    public View getHeader() {
        return header;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public String getProcess_Info() {
        return process_Info;
    }

    public void setProcess_Info(String process_Info) {
        this.process_Info = process_Info;
    }

    /**
     * The header is appended through the View's own toString.
     */
    @Override
    public String toString() {
        return "FNIDPRequestBean{" +
                "LoginUrl=" + LoginUrl +
                ", header=" + header +
                ", process_Info=" + process_Info +
                '}';
    }
}
