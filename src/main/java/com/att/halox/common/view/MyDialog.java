/*
 * Shows a full-screen dialog that hosts a WebView driven by an FN_WebViewProtocol. onCreate stacks
 * a header above the WebView, using the protocol's view or a built-in close bar, and then calls
 * setUpWebView. setUpWebView configures the view, installs the key listener and both clients, and
 * loads the protocol's endpoint. From then on the WebViewClient routes each navigation. tel: and
 * .apk URLs go to outside activities, and http URLs stay in this view. Each page start first syncs
 * a cookie taken from ProcessInfo. A page whose URL begins with the protocol's return URL is
 * stopped and handed to onReturn.
 */
package com.att.halox.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.att.halox.common.core.FN_WebViewProtocol;
import com.att.halox.common.utils.LogUtils;
import com.dalvarel.itool.SystemUtil;

public class MyDialog extends Dialog {

	/**
	 * The no-title feature is requested here because Window.requestFeature must be called before
	 * setContentView, which onCreate calls; a later request would throw.
	 */
	public MyDialog(Activity activity, FN_WebViewProtocol webViewProtocol) {
		super(activity);
		this.mActivity = activity;
		this.webViewProtocol = webViewProtocol;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	}

	private final Activity mActivity;
	private WebView commWebView;
	private String loadingUrl;
	private String httpRequestData;
	private final FN_WebViewProtocol webViewProtocol;
	private static final String CHARSET = "UTF-8";

	@Override
	protected void onStart() {
		super.onStart();
		// By onStart the window exists, so a transparent background and MATCH_PARENT in both
		// directions make the dialog fill the screen instead of keeping the default framed size.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout viewLayout = new LinearLayout(getContext());
		viewLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams titleParment = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// add head view
		View titleView = webViewProtocol.Header();
		// close bar
		if (titleView == null) {
			// With no header view from the protocol, a colored bar with a right-aligned CLOSE
			// label is built; tapping the label dismisses the dialog.
			RelativeLayout closeBar = new RelativeLayout(mActivity);
			closeBar.setBackgroundColor(Color.parseColor("#0577b2"));
			final TextView textv = new TextView(mActivity);
			textv.setText("CLOSE");
			textv.setTextColor(Color.parseColor("#ffffff"));
			RelativeLayout.LayoutParams tv = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			tv.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			tv.rightMargin = 10;
			closeBar.addView(textv, tv);
			textv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MyDialog.this.dismiss();
				}
			});
			viewLayout.addView(closeBar, titleParment);
		} else {
			// A supplied header takes the close bar's place, with the same full-width, wrap-height
			// params.
			viewLayout.addView(titleView, titleParment);
		}
		// the web view
		LinearLayout.LayoutParams parment = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// commWebView is assigned only here, so setUpWebView, which dereferences it, must run
		// after this line; the view takes the height left below the header.
		commWebView = new WebView(getContext());
		viewLayout.addView(commWebView, parment);
		setContentView(viewLayout);
		setUpWebView();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setUpWebView() {
		WebSettings webSettings = commWebView.getSettings();
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setSaveFormData(false);
		webSettings.setLightTouchEnabled(true);
		webSettings.setSavePassword(false);
		webSettings.setSupportZoom(false);
		webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDefaultTextEncodingName(CHARSET);
		webSettings.setDomStorageEnabled(true);
		commWebView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back presses step back through the WebView history while any exists; otherwise
				// the listener returns false and the key falls through to the dialog's default
				// back handling.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& commWebView.canGoBack()) {
						LogUtils.d("WebViewProcesser", "webview goback");
						if (commWebView.canGoBack()) {
							commWebView.goBack();
						} else {
							MyDialog.this.dismiss();
						}
						return true;
					}
				}
				return false;
			}
		});
		commWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler,
					SslError error) {
				// Each SSL error opens its own alert, and the handler stays pending until one of
				// its two buttons is pressed.
				AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
				builder.setMessage("cert error");
				// a page whose certificate fails is never loaded
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.cancel();
					}
				});
				builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.cancel();
					}
				});
				final AlertDialog dialog = builder.create();
				dialog.show();
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view,
					String url) {
				return super.shouldInterceptRequest(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Checked in order: a tel: URL opens the dialer, and a URL containing .apk
				// anywhere goes to ACTION_VIEW; both return true, so the WebView never loads them
				// itself.
				if (url.startsWith("tel:")) {
					Uri uri = Uri.parse(url);
					Intent it = new Intent(Intent.ACTION_DIAL, uri);
					getContext().startActivity(it);
					return true;
				} else if (url.contains(".apk")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					getContext().startActivity(intent);
					return true;
				}
				LogUtils.d("WebViewProcesser", "shouldOverrideUrlLoading url:" + url);
				// about:blank returns false, so the WebView loads it normally; any other URL
				// containing http (which includes https) is loaded in this same view and reported
				// as handled; other schemes return false.
				if (url.contains("about:blank")) {
				} else if (url.contains("http")) {
					view.loadUrl(url);
					return true;
				}
				return false;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				LogUtils.d("WebViewProcesser", "-test onLoadResource url is:" + url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Cookies are synced at the start of every page load, before the URL is examined,
				// so this also runs for about:blank.
				synCookies(mActivity);
				LogUtils.d("WebViewProcesser", "-test onPageStarted url is:" + url);
				LogUtils.d("WebViewProcesser", "url length:" + url.length());
				if ("about:blank".equals(url)) {// We need just ignore this page
											    // loading
					Toast.makeText(getContext(),
							"unrecognized url destination:" + url,
							Toast.LENGTH_LONG).show();
				} else {
					super.onPageStarted(view, url, favicon);
					// A started URL that begins with the return URL is stopped and passed whole,
					// query included, to onReturn; for example a return URL ending in /cb matches
					// a started URL ending in /cb?code=1.
					String returnUrl = webViewProtocol.getReturnUrl();
					if (returnUrl != null) {
						if (url.startsWith(returnUrl)) {
							view.stopLoading();
							if (webViewProtocol != null) {
								webViewProtocol.onReturn(url);
							}
						}
					}
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				LogUtils.d("WebViewProcesser", "-test onPageFinished:");
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				LogUtils.d("WebViewProcesser", "webview error,errorCode:" + errorCode
						+ ",description:" + description + ",failingUrl:"
						+ failingUrl);
				// Any load error stops the view after logging, so nothing further of that page
				// keeps loading.
				view.stopLoading();
			}
		});
		commWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				// Returning true marks the console message as handled, so it is only routed
				// through LogUtils.
				LogUtils.d("WebViewProcesser",
						"javascript console message by tguard sdk:"
								+ consoleMessage.message() + " -- From line "
								+ consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				LogUtils.d("WebViewProcesser", "in MyChromeClient and newProgress is:"
						+ newProgress);
			}

			@Override
			public void onReceivedIcon(WebView view, Bitmap icon) {
				super.onReceivedIcon(view, icon);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if ("".equals(title)) {
				} else {
				}
			}
		});
		// The endpoint comes from the protocol each time the view is set up. If
		// SystemUtil.isTxtEmpty reports the request data empty, the endpoint loads unchanged;
		// otherwise the data is appended as a GET query, as in endpoint?data.
		loadingUrl = webViewProtocol.endPointUrl();
		httpRequestData = "";
		// do get way
		String result = null;
		if (SystemUtil.isTxtEmpty(httpRequestData)) {
			result = loadingUrl;
		} else {
			result = loadingUrl + "?" + httpRequestData;
		}
		LogUtils.d("WebViewProcesser", "the request was send by get:" + result);
		commWebView.loadUrl(result);
	}

	private String processInfor;

	@SuppressWarnings("deprecation")
	private void synCookies(Context context) {
		// processInfor is fetched from the protocol only while it is still empty, so a non-empty
		// value is reused for all later page starts; if it stays empty, no cookie is written.
		if (SystemUtil.isTxtEmpty(processInfor)) {
			processInfor = webViewProtocol.ProcessInfo();
		}
		if (SystemUtil.isTxtEmpty(processInfor)) {
		} else {
			// Before Lollipop, CookieSyncManager must exist before CookieManager is used, session
			// cookies are dropped, and sync() persists the new cookie; from Lollipop on, flush()
			// does the persisting.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				CookieSyncManager.createInstance(context);
			}
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				cookieManager.removeSessionCookie();
			}
			cookieManager.setCookie(".halox.example", "mk_t_state=" + processInfor);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				CookieSyncManager.getInstance().sync();
			} else {
				cookieManager.flush();
			}
		}
	}
}
