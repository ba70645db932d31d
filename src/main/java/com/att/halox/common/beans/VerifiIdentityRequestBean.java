/*
 * Describes an identity-verification request made of a user GUID and a notification value, with
 * the flow and method fields preset to "cc" and "email". The constructor sets only the GUID and
 * the notification value, so the preset pair stays in place until a setter replaces it.
 */
package com.att.halox.common.beans;

public class VerifiIdentityRequestBean {

    private String notification_flow ="cc";
    /**
     * Kept as a plain String rather than a NotificationMethod, so its setter accepts any text;
     * NotificationMethod.email.getValue() gives this same "email" value.
     */
    private String notification_method = "email";
    private String notification_value;
    private String userid_ccid_GUID;

    /**
     * The GUID comes first and the notification value second, the reverse of the order in which
     * the fields are declared.
     */
    public VerifiIdentityRequestBean(String userid_ccid_GUID, String notification_value) {
        super();
        this.userid_ccid_GUID = userid_ccid_GUID;
        this.notification_value = notification_value;
    }

    public String getNotification_flow() {
        return notification_flow;
    }

    public void setNotification_flow(String notification_flow) {
        this.notification_flow = notification_flow;
    }

    public String getNotification_method() {
        return notification_method;
    }

    public void setNotification_method(String notification_method) {
        this.notification_method = notification_method;
    }

    public String getNotification_value() {
        return notification_value;
    }

    public void setNotification_value(String notification_value) {
        this.notification_value = notification_value;
    }

    public String getUserid_ccid_GUID() {
        return userid_ccid_GUID;
    }

    public void setUserid_ccid_GUID(String userid_ccid_GUID) {
        this.userid_ccid_GUID = userid_ccid_GUID;
    }

    @Override
    public String toString() {
        return "VerifiIdentityRequestBean{" +
                "userid_ccid_GUID=" + userid_ccid_GUID +
                ", notification_flow=" + notification_flow +
                ", notification_method=" + notification_method +
                ", notification_value=" + notification_value +
                '}';
    }
}
