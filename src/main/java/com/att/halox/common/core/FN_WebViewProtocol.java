package com.att.halox.common.core;

import android.view.View;

/**
 * What MyDialog shows and loads, and who hears where the web flow returns.
 */
public interface FN_WebViewProtocol {
    /** The view above the web page; null shows a CLOSE bar. */
    View Header();

    String endPointUrl();

    /** The flow is done when a page starting with this url starts loading. */
    String getReturnUrl();

    void onReturn(String returnedUrl);

    /** Sent as the mk_t_state cookie when not empty. */
    String ProcessInfo();
}
