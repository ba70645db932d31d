/*
 * Pairs an array of error number strings with the ErrorProceedAction to apply to them. The
 * constructor requires CombinedProceed to come with at least one error number. The setters change
 * either field later without repeating that check.
 */
package com.att.halox.common.beans;

public class HaloXErrorAction {

    private String[] errorNumbers;
    private ErrorProceedAction proceedAction;

    /*
    * this constructor is for add error proceed action in XConfig.appInformation 
    * */
    public HaloXErrorAction(String[] errorNumbers, ErrorProceedAction proceedAction) {
        super();

        /*
        * errorNumbers should not be empty when proceedAction is CombinedProceed
        * */
        if (ErrorProceedAction.CombinedProceed.equals(proceedAction) && (errorNumbers == null || errorNumbers.length == 0)) {
            throw new IllegalArgumentException("errorNumbers(which been created in XConfig.appInformation class) array is empty when ErrorProceedAction is CombinedProceed.");
        }

        this.errorNumbers = errorNumbers;
        this.proceedAction = proceedAction;
    }

    public String[] getErrorNumbers() {
        return errorNumbers;
    }

    public void setErrorNumbers(String[] errorNumbers) {
        this.errorNumbers = errorNumbers;
    }

    public ErrorProceedAction getProceedAction() {
        return proceedAction;
    }

    public void setProceedAction(ErrorProceedAction proceedAction) {
        this.proceedAction = proceedAction;
    }

    @Override
    public String toString() {
        return "HaloXErrorAction{" +
                "errorNumbers=" + errorNumbers +
                ", proceedAction=" + proceedAction +
                '}';
    }
}
