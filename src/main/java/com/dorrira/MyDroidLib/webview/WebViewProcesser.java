/*
 * Shows a full-screen in-app browser activity that takes its request, headers, return URL and
 * title from a WebViewProcessListener. startMe keeps that listener in a static field, so it must
 * run before the activity is created. onCreate builds a title bar above a WebView and encodes the
 * listener's parameters into a form string. setUpWebView then configures the view and sends that
 * string as a GET query or a POST body. A WebViewClient routes navigation, shows a modal progress
 * dialog while pages load, and ends the activity once a page starts at the return URL, which it
 * then hands to the listener; a WebChromeClient shows full-screen video in a holder over the decor
 * view.
 */
package com.dorrira.MyDroidLib.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrira.MyDroidLib.util.DefaultLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class WebViewProcesser extends Activity {
    /**
     * Set by startMe and read by every instance in onCreate and setUpWebView; since it is static,
     * the latest startMe call applies to each activity created after it.
     */
    private static WebViewProcessListener processListener;
    private WebView commWebView;

    private ProgressDialog progress;

    /**
     * Taken from the listener in initAndAddView; a null or empty value makes the activity finish
     * without loading anything.
     */
    private String loadingUrl;
    /**
     * Form-encoded parameters such as a=1&b=x+y, or null when the listener gave none; used as the
     * GET query or the POST body.
     */
    private String httpRequestData;
    private boolean ssl_warning_flag;

    private TextView app_webViewTitle;

    private TextView goBackTitle;

    /**
     * Match-parent size used both for the video view inside the holder and for the holder inside
     * the decor view, so the video covers the whole window.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null exactly while a full-screen view is shown; showCustomView, hideCustomView and
     * onKeyUp all branch on it.
     */
    private View customView;
    private FullscreenHolder fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Used to URL-encode the parameters, to turn the POST body into bytes and as the page's
     * default text encoding.
     */
    private static final String charset = "UTF-8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which initAndAddView calls, so
        // this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the soft keyboard hidden when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        initAndAddView();
    }

    private void initAndAddView() {

        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout rl = new RelativeLayout(this);
        app_webViewTitle = new TextView(this);
        goBackTitle = new TextView(this);
        // A null listener or a null title falls back to "Back"; this text goes on the tappable
        // label at the right of the bar, while the centred title starts empty.
        String title = (processListener == null) ? null : processListener.getBrowserTitle();
        title = (title == null) ? "Back" : title;
        SpannableString spanString = new SpannableString(title);
        // Shrinks the whole label to 88% of its normal text size.
        spanString.setSpan(new RelativeSizeSpan(0.88f), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goBackTitle.setText(spanString);
        goBackTitle.setTextColor(Color.parseColor("#ffffff"));
        app_webViewTitle.setTextColor(Color.parseColor("#ffffffff"));
        rl.setBackgroundColor(Color.parseColor("#0577b2"));
        app_webViewTitle.setPadding(0, 3, 0, 3);
        app_webViewTitle.setText("");
        RelativeLayout.LayoutParams lp_mid = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_mid.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp_mid.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        RelativeLayout.LayoutParams lp_right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp_right.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lp_right.setMargins(0, 0, 10, 0);
        rl.addView(app_webViewTitle, lp_mid);
        rl.addView(goBackTitle, lp_right);

        // Tapping the label closes the browser at once, whatever history the page has.
        goBackTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewProcesser.this.finish();
            }
        });

        LinearLayout.LayoutParams wvLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        commWebView = new WebView(this);

        linearLayout.addView(rl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(commWebView, wvLayoutParams);
        // The bar only wraps its content and the web view fills the rest of the vertical layout.
        setContentView(linearLayout, linearLayoutParams);

        // The dialog is built before the listener check so that showDialog and hideDialog always
        // find one. It cannot be cancelled, so only hideDialog closes it, after a page finishes or
        // fails.
        progress = new ProgressDialog(this);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        // The layout is built first, so the activity has content even when it closes straight away
        // here.
        if (processListener == null) {
            Toast.makeText(this, "url or postdata is null....", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        loadingUrl = processListener.getUrl();
        StringBuilder sb = null;
        Map<String, String> parameters = processListener.getParameters();
        // Each entry is encoded and followed by &. For example, {a=1, b=x y} builds a=1&b=x+y& and
        // then becomes a=1&b=x+y. Pairs follow the map's own key order.
        if (parameters != null && !parameters.isEmpty()) {
            sb = new StringBuilder();
            for (Iterator<String> iterator = parameters.keySet().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                try {
                    sb.append(URLEncoder.encode(key, charset));
                    sb.append("=");
                    sb.append(URLEncoder.encode(parameters.get(key), charset));
                    sb.append("&");
                } catch (UnsupportedEncodingException e) {
                    DefaultLogUtil.getInstance().d("WebViewProcesser",
                            "the post data in  UnsupportedEncodingException:" + e.getMessage());
                }
            }
            // Drops the separator left after the last pair.
            sb.deleteCharAt(sb.length() - 1);
            DefaultLogUtil.getInstance().d("WebViewProcesser",
                    "the post data in  StringRequest is:" + sb.toString());
        }
        if (sb != null) {
            httpRequestData = sb.toString().trim();
        }
        DefaultLogUtil.getInstance().d("WebViewProcesser", "detail for the request url:" + loadingUrl);
        // A missing URL ends the activity with a toast, and no request is sent.
        if ("".equals(loadingUrl) || loadingUrl == null) {
            Toast.makeText(this, "url  is null....", Toast.LENGTH_LONG).show();
            finish();
        }
        else {
            //显示弹出框
            showDialog();
            // Configures the view and sends the first request; nothing loads before this call.
            setUpWebView();
        }
    }

    private void setUpWebView() {
        WebSettings webSettings = commWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        // Form data and passwords typed into pages are not saved by the WebView.
        webSettings.setSaveFormData(false);
        webSettings.setLightTouchEnabled(true);
        webSettings.setSavePassword(false);
        // support zoom == false
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // NARROW_COLUMNS makes text columns fit the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //允许访问文件(maybe not neccessary)
        webSettings.setAllowFileAccess(true);
        //设置出现缩放工具 是否使用webview内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        webSettings.setBuiltInZoomControls(true);
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open new windows, for example through window.open, without a user
        // gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // support charset == utf-8
        webSettings.setDefaultTextEncodingName(charset);
        // 启用localStorage
        webSettings.setDomStorageEnabled(true);

        // Consumes back-key presses on the web view only while it has history and steps back one
        // page. Otherwise it returns false, so the activity's own key handling runs.
        commWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_BACK && commWebView.canGoBack()) {
                    DefaultLogUtil.getInstance().d("WebViewProcesser", "webview goback");
                    if (commWebView.canGoBack())
                        commWebView.goBack();
                    else
                        WebViewProcesser.this.finish();
                    return true;
                }
                return false;
            }
        });

        // Webview辅助类, extends android.webkit.WebViewClient
        commWebView.setWebViewClient(new WebViewClient() {
            // Shows a dialog and does not decide on the request until a button is tapped. OK keeps
            // the activity open and sets ssl_warning_flag; Cancel also finishes the activity.
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewProcesser.this);
                builder.setMessage("Invalid SSLCert From Server!");
                // a page whose certificate fails is never loaded
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                        ssl_warning_flag = true;
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        WebViewProcesser.this.finish();
                        handler.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

                DefaultLogUtil.getInstance().d("WebViewProcesser", "-test onReceivedSslError:" + error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                    return true;
                } else if (url.contains(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                DefaultLogUtil.getInstance().d("WebViewProcesser", "shouldOverrideUrlLoading url:" + url);
                // A substring test, so any URL with http anywhere in it is loaded in this view,
                // and true stops the WebView's own handling. Everything else returns false and the
                // WebView loads it itself.
                if (!url.contains("about:blank") && url.contains("http")) {
                    view.loadUrl(url);
                    return true;
                } else
                    return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                DefaultLogUtil.getInstance().d("WebViewProcesser", "-test onLoadResource url is:" + url);

            }

            // Runs for every page start, including redirects, so the return-URL check also catches
            // a redirect to it.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                DefaultLogUtil.getInstance().d("WebViewProcesser", "-test onPageStarted url is:" + url);
                DefaultLogUtil.getInstance().d("WebViewProcesser", "url length:" + url.length());
                // A blank page ends the browser with a toast instead of being shown.
                if ("about:blank".equals(url)) {
                    Toast.makeText(WebViewProcesser.this, "unrecognized url destination:" + url, Toast.LENGTH_LONG).show();
                    WebViewProcesser.this.finish();
                } else {
                    super.onPageStarted(view, url, favicon);
                    showDialog();
                    String returnUrl = processListener.getReturnUrl();
                    if (returnUrl != null && url.startsWith(returnUrl)) {
                        view.stopLoading();
                        if (processListener != null) {
                            WebViewProcesser.this.finish();
                            // The listener is passed this activity, which is already finishing,
                            // along with the URL.
                            processListener.onWebViewProcess(WebViewProcesser.this, url);
                        }
                    }
                }
            }

            // Each page finish closes the dialog that onPageStarted opened.
            public void onPageFinished(WebView view, String url) {
                DefaultLogUtil.getInstance().d("WebViewProcesser", "-test onPageFinished:");
                super.onPageFinished(view, url);
                hideDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                DefaultLogUtil.getInstance().d("WebViewProcesser",
                        "webview error,errorCode:" + errorCode + "," + "description:" + description + "," + "failingUrl:" +
                                failingUrl);
                // Stops loading and hides the dialog, which the user cannot cancel and which would
                // otherwise stay on screen.
                view.stopLoading();
                hideDialog();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        commWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output is written to the log with its line and source.
                String logResult = "javascript console message by tguard sdk:" + consoleMessage.message() +
                        " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId();
                DefaultLogUtil.getInstance().d("WebViewProcesser", logResult);
                // Returning true marks the message as handled, so the WebView does not log it
                // itself.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                DefaultLogUtil.getInstance().d("WebViewProcesser", "in MyChromeClient and newProgress is:" +
                        newProgress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!"".equals(title)) {
                }
            }

            // Shown while a video loads: an empty view that fills its parent.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WebViewProcesser.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The WebView's full-screen request goes to showCustomView, and onHideCustomView
                // goes to hideCustomView.
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        // The listener gets the view after the clients above are set, so any client it installs
        // replaces them.
        if (processListener == null)
            return;
        processListener.setUpWebview(commWebView);
        HttpRequestMethodType method = processListener.getRequestMethod();

        // Only GET and POST send a request; any other method type sends nothing.
        if (method == HttpRequestMethodType.HTTP_GET) {
            String get_loading_url = (httpRequestData == null) ? loadingUrl : (loadingUrl + "?" + httpRequestData);

            DefaultLogUtil.getInstance().d("WebViewProcesser",
                    "the request was send by get:" + get_loading_url);
            Map<String, String> httpHeaders = processListener.getHttpHeaders();
            DefaultLogUtil.getInstance().d("WebViewProcesser",
                    "the header in webview:" + httpHeaders);
            // Headers go only with this first GET; later loads through shouldOverrideUrlLoading
            // carry none.
            if (httpHeaders == null)
                commWebView.loadUrl(get_loading_url);
            else {
                DefaultLogUtil.getInstance().d("WebViewProcesser",
                        "apply the header in webview request!");
                commWebView.loadUrl(get_loading_url, httpHeaders);
            }
        } else if (method == HttpRequestMethodType.HTTP_POST) {
            DefaultLogUtil.getInstance().d("WebViewProcesser",
                    "the request was send by post , post data is:" + httpRequestData + ",url is:" + loadingUrl);
            try {
                // without parameters an empty body is posted
                byte[] postData = (httpRequestData == null) ? new byte[0] : httpRequestData.getBytes(charset);
                // Sends only the body; the listener's headers are not used on the POST path.
                commWebView.postUrl(loadingUrl, postData);
            } catch (UnsupportedEncodingException e) {
                DefaultLogUtil.getInstance().d("WebViewProcesser", e.getMessage());
            }

        }
    }

    /**
     * Entry point for callers: it stores the listener, then starts the activity. A null listener
     * is logged and leaves the stored listener unchanged.
     */
    public static void startMe(Context context, WebViewProcessListener l) {
        if (l == null) {
            DefaultLogUtil.getInstance().e("WebViewProcesser",
                    "webViewProcessListener is null ,could not start web-flow as well ,just stop.............");
            return;
        }
        processListener = l;
        // A null context leaves the listener stored but starts no activity.
        if (context != null)
            context.startActivity(new Intent(context, WebViewProcesser.class));
        else
            DefaultLogUtil.getInstance().d("WebViewProcesser",
                    "context is null ,could not start web-flow as well ,just stop.............");
    }

    /**
     * Posts to the UI thread, so it may be called from any WebView callback. The isShowing check
     * keeps repeated page starts from showing the dialog twice.
     */
    private void showDialog() {
        if (progress != null) {
            // 加载时显示的dialog
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (!progress.isShowing()) {
                        progress.show();
                    }
                }
            });
        }
    }

    /**
     * A back press with history steps back one page and consumes the key; other keys go to the
     * default Activity handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && commWebView.canGoBack()) {
            commWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses on the UI thread, for the same reason as showDialog.
     */
    private void hideDialog() {
        if (progress != null) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    progress.dismiss(); // 关闭dialog
                }
            });
        }
    }

    @Override
    public void onLowMemory() {
        // clearCache(true) removes the WebView's disk cache files as well as the in-memory cache.
        commWebView.clearCache(true);
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // Clears the web view's cache, form data and child views, then drops the references held
        // by this activity.
        super.onDestroy();
        if (progress != null) {
            progress = null;
        }
        if (commWebView != null) {
            commWebView.clearCache(true);
            commWebView.clearFormData();
            commWebView.removeAllViews();
            commWebView = null;
        }
        loadingUrl = null;
        httpRequestData = null;
    }

    //全屏容器界面
    static class FullscreenHolder extends FrameLayout {

        /**
         * A black background fills the space around the video.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch, so none reach the web view beneath the holder.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /**
     * Allows one full-screen view at a time: if one is already shown, the new one is refused by
     * telling its callback it is hidden.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(WebViewProcesser.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        // The holder goes on the decor view, so it covers the title bar and the web view, not just
        // the content area.
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // Hides the status bar for full-screen playback; the callback is kept so hideCustomView
        // can report the dismissal.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Does nothing when no full-screen view is shown; otherwise it undoes showCustomView in
     * reverse, restoring the status bar first.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView that the full-screen view has been dismissed.
        customViewCallback.onCustomViewHidden();
        commWebView.setVisibility(View.VISIBLE);
    }

    /**
     * The mask limits setFlags to the FLAG_FULLSCREEN bit: passing 0 clears it and shows the
     * status bar, while passing the flag sets it.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // only a back press whose key down reached the activity: the web view handles the others
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            // Back first closes full-screen video, then steps back through history, and only when
            // neither applies finishes the activity.
            if (customView != null) {
                hideCustomView();
            } else if (commWebView.canGoBack()) {
                commWebView.goBack();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }
}
