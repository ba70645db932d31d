package com.att.halox.common.beans;

/**
 * Why an EAP-AKA token could not be had.
 */
public class EapAkaError {
    private final String errorMsg;

    public EapAkaError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "EapAkaError{errorMsg=" + errorMsg + "}";
    }
}
