/*
 * Callback that gets a network result as the originating request and its parsed JSON data.
 */
package com.att.csoiam.mobilekey.network;

import com.att.csoiam.mobilekey.util.json.JsonValue;

public interface INetResponse{
    public static final String HTML_DATA = "html";
    public static final String IMG_DATA = "img";

    public void response(INetRequest request, JsonValue data);
}
