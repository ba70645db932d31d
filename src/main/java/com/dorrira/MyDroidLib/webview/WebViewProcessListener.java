package com.dorrira.MyDroidLib.webview;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Map;

/**
 * What WebViewProcesser shows and sends, and who hears where the web flow returns.
 */
public interface WebViewProcessListener {
    /** The text of the back control; null shows "Back". */
    String getBrowserTitle();

    String getUrl();

    /** Sent as the query of a GET or the form body of a POST; may be null. */
    Map<String, String> getParameters();

    HttpRequestMethodType getRequestMethod();

    /** Extra headers of a GET; may be null. */
    Map<String, String> getHttpHeaders();

    /** Lets the caller set the web view up further before it loads. */
    void setUpWebview(WebView webView);

    /** The flow is done when a page starting with this url starts loading. */
    String getReturnUrl();

    void onWebViewProcess(Activity activity, String returnedUrl);
}
