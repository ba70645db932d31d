/*
 * Shows MyDialog on the app's main activity with a test FN_WebViewProtocol and drives the dialog's
 * WebView client by hand. show builds and shows the dialog, then searches its window's view tree
 * for the WebView. The tests check that the protocol's endpoint is loaded and that a page starting
 * at the return URL is handed to onReturn. They also check that an SSL error ends in cancel after
 * the alert's positive button, that a tel: link goes to the dialer without loading, and that each
 * dialog sets a cookie from its ProcessInfo.
 */
package com.att.halox.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.att.csoiam.mobilekey.activity.MyActivity;
import com.att.halox.common.core.FN_WebViewProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J14: the dialog, shown on an activity, loads its protocol's URL and hands the return URL back.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

    /**
     * Fixed endpoint and return URLs. onReturn keeps what it receives so tests can read it, and
     * processInfo feeds the cookie test.
     */
    static class Protocol implements FN_WebViewProtocol {
        final String processInfo;
        String returned;

        Protocol(String processInfo) {
            this.processInfo = processInfo;
        }

        @Override
        public View Header() {
            // No header view, so the dialog is shown without one.
            return null;
        }

        @Override
        public String endPointUrl() {
            return "https://login.example/fn";
        }

        @Override
        public String getReturnUrl() {
            return "https://app.example/done";
        }

        @Override
        public void onReturn(String returnedUrl) {
            returned = returnedUrl;
        }

        @Override
        public String ProcessInfo() {
            return processInfo;
        }
    }

    /**
     * Built anew for each test, because JUnit creates a fresh instance of the class per test
     * method.
     */
    private final MyActivity activity = caller();

    /** The app's main screen, with its storage permission, so it starts nothing itself. */
    private static MyActivity caller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    private WebView show(Protocol protocol) {
        MyDialog dialog = new MyDialog(activity, protocol);
        dialog.show();
        // The WebView sits somewhere in the dialog window's view tree, and find returns the first
        // one it meets.
        return find(dialog.getWindow().getDecorView());
    }

    @Test
    public void showsTheProtocolsPageAndHandsTheReturnBack() {
        Protocol protocol = new Protocol(null);
        WebView web = show(protocol);
        assertEquals("https://login.example/fn", shadowOf(web).getLastLoadedUrl());
        // A page that starts at the return URL with a fragment added is handed to onReturn as it
        // is, fragment included.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://app.example/done#t=1", null);
        assertEquals("https://app.example/done#t=1", protocol.returned);
    }

    @Test
    public void aPageWithABadCertificateIsNeverLoaded() {
        WebView web = show(new Protocol(null));
        final boolean[] proceeded = {false, false};
        // The handler records proceed and cancel in separate slots, and the error argument is
        // null.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }

            @Override
            public void cancel() {
                proceeded[1] = true;
            }
        }, null);
        // The alert raised for the error is answered with its positive button, and the idle lets
        // the click's work run. After that, only cancel may have been called.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(proceeded[0]);
        assertTrue(proceeded[1]);
    }

    @Test
    public void aPhoneLinkOpensTheDialerOnly() {
        WebView web = show(new Protocol(null));
        // true means the WebView does not load the link itself: the dialer is started, and the
        // last loaded URL stays the endpoint.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:5551234"));
        Intent dial = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("https://login.example/fn", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void eachDialogSetsItsOwnProcessCookie() {
        WebView first = show(new Protocol("first"));
        shadowOf(first).getWebViewClient().onPageStarted(first, "https://login.example/fn", null);
        // The cookie is read for the domain the dialog sets it on, and its value is this dialog's
        // ProcessInfo.
        assertEquals("mk_t_state=first", CookieManager.getInstance().getCookie(".halox.example"));

        WebView second = show(new Protocol("second"));
        shadowOf(second).getWebViewClient().onPageStarted(second, "https://login.example/fn", null);
        // The second dialog replaces the value, so the cookie always follows the dialog that
        // started a page last.
        assertEquals("mk_t_state=second", CookieManager.getInstance().getCookie(".halox.example"));
    }

    /**
     * Depth-first search that returns the first WebView found, or null if the tree has none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
