package com.att.halox.plugin.core;

import java.util.Map;

/**
 * One call of the EAP-AKA flow: its URL, headers and body.
 */
public interface EapAkaRequest {
    EndPointUrl loadUrl();

    void applyHeader(Map<String, String> header);

    String buildRequestData(String lastParameter);
}
