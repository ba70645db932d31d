/*
 * Each test opens WebViewProcesser from the app's main screen with a Flow listener, which keeps
 * the WebView it is handed and the URL returned to it. The tests then drive the view's
 * WebViewClient or the screen directly. The GET and POST tests read what was loaded or posted from
 * the view's shadow. The others cover a certificate error, a tel: link, the back key and a null
 * listener. @Config installs PostingWebView for the whole class.
 */
package com.dorrira.MyDroidLib.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.att.csoiam.mobilekey.activity.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * J13: startMe opens the web flow screen, which loads the listener's URL and hands the return URL
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewProcesserTest.PostingWebView.class)
public class WebViewProcesserTest {

    /** Robolectric's web view, which also keeps what was posted. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String postedUrl;
        byte[] postedData;

        /**
         * Replaces the stock shadow's postUrl; it only records the URL and body.
         */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    /**
     * The request method is fixed per test. setUpWebview keeps the view so tests can reach its
     * shadow, and onWebViewProcess keeps the URL handed back.
     */
    static class Flow implements WebViewProcessListener {
        final HttpRequestMethodType method;
        WebView webView;
        String returned;

        Flow(HttpRequestMethodType method) {
            this.method = method;
        }

        @Override
        public String getBrowserTitle() {
            return null;
        }

        @Override
        public String getUrl() {
            return "https://login.example/authorize";
        }

        @Override
        public Map<String, String> getParameters() {
            // A LinkedHashMap keeps client_id before state, the order the expected query and body
            // assume. The space and ampersand exercise form encoding.
            Map<String, String> parameters = new LinkedHashMap<>();
            parameters.put("client_id", "app 1");
            parameters.put("state", "s&1");
            return parameters;
        }

        @Override
        public HttpRequestMethodType getRequestMethod() {
            return method;
        }

        @Override
        public Map<String, String> getHttpHeaders() {
            return null;
        }

        @Override
        public void setUpWebview(WebView webView) {
            this.webView = webView;
        }

        @Override
        public String getReturnUrl() {
            return "https://app.example/done";
        }

        @Override
        public void onWebViewProcess(Activity activity, String returnedUrl) {
            returned = returnedUrl;
        }
    }

    /** The app's main screen, with its storage permission, so it starts nothing itself. */
    private static Activity caller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    /** Opens the flow from the app's main screen, as a caller would, and starts the activity. */
    private static Activity open(Flow flow) {
        Activity caller = caller();
        WebViewProcesser.startMe(caller, flow);
        // The intent startMe fired is taken from the caller's shadow and used unchanged, so the
        // screen starts with exactly what startMe sent.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebViewProcesser.class.getName(), started.getComponent().getClassName());
        // setup takes the screen through create, start and resume. The tests expect the WebView to
        // be handed over and loaded or posted by then.
        return Robolectric.buildActivity(WebViewProcesser.class, started).setup().get();
    }

    @Test
    public void getLoadsTheUrlWithItsQueryAndHandsTheReturnBack() {
        Flow flow = new Flow(HttpRequestMethodType.HTTP_GET);
        Activity screen = open(flow);
        // Both parameters are form-encoded into the query: the space as + and the ampersand as
        // %26.
        assertEquals("https://login.example/authorize?client_id=app+1&state=s%261", shadowOf(flow.webView).getLastLoadedUrl());

        // A page start at the return URL plus a query must reach onWebViewProcess with the query
        // kept, and must finish the screen.
        shadowOf(flow.webView).getWebViewClient().onPageStarted(flow.webView, "https://app.example/done?code=42", null);
        assertEquals("https://app.example/done?code=42", flow.returned);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void postSendsTheParametersAsTheBody() {
        Flow flow = new Flow(HttpRequestMethodType.HTTP_POST);
        open(flow);
        PostingWebView web = Shadow.extract(flow.webView);
        assertEquals("https://login.example/authorize", web.postedUrl);
        assertEquals("client_id=app+1&state=s%261", new String(web.postedData, StandardCharsets.UTF_8));
        assertNull(web.getLastLoadedUrl());
    }

    @Test
    public void aPageWithABadCertificateIsNeverLoaded() {
        Flow flow = new Flow(HttpRequestMethodType.HTTP_GET);
        open(flow);
        // Slot 0 flags a call to proceed and slot 1 a call to cancel; the SslError passed is null.
        final boolean[] proceeded = {false, false};
        shadowOf(flow.webView).getWebViewClient().onReceivedSslError(flow.webView, new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }

            @Override
            public void cancel() {
                proceeded[1] = true;
            }
        }, null);
        // The client is expected to show a dialog. Clicking its positive button and then idling
        // the main looper runs the handler, which must cancel and never proceed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(proceeded[0]);
        assertTrue(proceeded[1]);
    }

    @Test
    public void aPhoneLinkOpensTheDialerOnly() {
        Flow flow = new Flow(HttpRequestMethodType.HTTP_GET);
        Activity screen = open(flow);
        // A tel: link must be kept out of the web view by returning true, and must start an
        // ACTION_DIAL intent from the screen.
        assertTrue(shadowOf(flow.webView).getWebViewClient().shouldOverrideUrlLoading(flow.webView, "tel:5551234"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void backGoesOnePageBack() {
        Flow flow = new Flow(HttpRequestMethodType.HTTP_GET);
        Activity screen = open(flow);
        // With history, a back key down and up must call goBack once and leave the screen open;
        // without history the same keys must finish it.
        shadowOf(flow.webView).setCanGoBack(true);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(flow.webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());

        shadowOf(flow.webView).setCanGoBack(false);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noListenerOpensNothing() {
        Activity caller = caller();
        // A null listener must make startMe return without firing any intent.
        WebViewProcesser.startMe(caller, null);
        assertNull(shadowOf(caller).getNextStartedActivity());
    }
}
