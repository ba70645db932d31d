/*
 * Names the three error-handling modes that HaloXErrorAction pairs with error numbers.
 */
package com.att.halox.common.beans;

public enum ErrorProceedAction {
    ProceedBySDKOnly, ProceedByAppsOnly, CombinedProceed
}
