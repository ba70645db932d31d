package com.att.halox.common.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.att.csoiam.mobilekey.activity.MyActivity;
import com.att.halox.common.core.FN_WebViewProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J14: the dialog, shown on an activity, loads its protocol's URL and hands the return URL back.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {

    @Test
    public void showsTheProtocolsPageAndHandsTheReturnBack() {
        final String[] returned = new String[1];
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        MyDialog dialog = new MyDialog(activity, new FN_WebViewProtocol() {
            @Override
            public View Header() {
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
                returned[0] = returnedUrl;
            }

            @Override
            public String ProcessInfo() {
                return null;
            }
        });
        dialog.show();

        WebView web = find(dialog.getWindow().getDecorView());
        assertEquals("https://login.example/fn?", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://app.example/done#t=1", null);
        assertEquals("https://app.example/done#t=1", returned[0]);
    }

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
