package com.att.halox.plugin.core;

/**
 * Handles the text of one call of the EAP-AKA flow; what it returns goes into the next call.
 */
public interface NetWorkResponse {
    String onResponse(String responseTxt);
}
