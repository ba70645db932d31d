/*
 * Mutable holder for one parsed broadcast request: the matched BrvAction, the matched credential
 * (possibly null) and the requester's package name, built by BaseAgent.HandleMe and passed on to a
 * LogicHandler.
 */
package com.att.halox.common.pluginBoss.brv;

class BrcvCommunicationParameter {

    public BrcvCommunicationParameter(BrvAction theAction, BrvActionCredential actionCredential, String requesterPkgName) {
        this.theAction = theAction;
        this.actionCredential = actionCredential;
        this.requesterPkgName = requesterPkgName;
    }

    private BrvAction theAction;
    private BrvActionCredential actionCredential;
    private String requesterPkgName;

    public BrvAction getTheAction() {
        return theAction;
    }

    public void setTheAction(BrvAction theAction) {
        this.theAction = theAction;
    }

    public BrvActionCredential getActionCredential() {
        return actionCredential;
    }

    public void setActionCredential(BrvActionCredential actionCredential) {
        this.actionCredential = actionCredential;
    }

    /**
     * Null or empty when the sender set no REQUESTER_PKGNAME, in which case LoadSessionHandler
     * broadcasts without a target component.
     */
    public String getRequesterPkgName() {
        return requesterPkgName;
    }

    public void setRequesterPkgName(String requesterPkgName) {
        this.requesterPkgName = requesterPkgName;
    }
}
