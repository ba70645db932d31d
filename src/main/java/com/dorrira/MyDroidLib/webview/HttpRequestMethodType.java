/*
 * The two HTTP methods a WebViewProcessListener may ask for.
 */
package com.dorrira.MyDroidLib.webview;

public enum HttpRequestMethodType {
    HTTP_GET, HTTP_POST
}
