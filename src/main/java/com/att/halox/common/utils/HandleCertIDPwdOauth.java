/*
 * Signs a user in through a WebView that answers TLS client-certificate challenges from the
 * Android KeyChain, and reports the result to a WebViewResponseListener. Given an alias,
 * readCertificate loads that alias's chain and private key in a HeavyTaskRunner task, then runs
 * startWebView on the UI thread; without an alias it starts the web view at once. The certificates
 * and privateKey fields are shared state: the task or the alias the user picks fills them, and
 * they are read when the page asks for a certificate. startWebView posts postData to oauthService
 * and intercepts the navigation that carries the answer, reporting failure when that answer
 * mentions "error".
 */
package com.att.halox.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.security.KeyChainException;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.att.halox.common.core.WebViewResponseListener;
import com.dalvarel.MyConveyor.core.Tasker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.PrivateKey;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HandleCertIDPwdOauth {
	private final Activity mactivity;
	private int count = 0;
	/**
	 * Chain and key presented on a certificate challenge. Both stay null until readCertificate's
	 * task or the alias chooser fills them, and element 0 of the chain is the user's own
	 * certificate.
	 */
	private X509Certificate[] certificates = null;
	private PrivateKey privateKey = null;
	/**
	 * Set by readCertificate; while it is null, outcomes are only logged, not reported.
	 */
	private WebViewResponseListener requestListener;

	private static final String TAG = "handleCertIDPwdOauth :";
	private final String postData;
	private final String oauthService;
	private final String alias;
	private final String redirect_url;


	/**
	 * Only stores the arguments and logs; no KeyChain or web work happens until readCertificate or
	 * startWebView is called.
	 */
	public HandleCertIDPwdOauth(String alias, Activity mactivity, String postData, String oauthService, String redirect_url)
	{
		this.mactivity = mactivity;
		this.postData = postData;
		this.oauthService = oauthService;
		this.alias = alias;
		this.redirect_url = redirect_url;
		LogUtils.i(TAG, "Cert ID Handle Pwd ======= Started");
	}


	/**
	 * Stores the listener first, so both a KeyChain failure and the web view's final answer reach
	 * it.
	 */
	public void readCertificate(final WebViewResponseListener requestListener) {
		this.requestListener = requestListener;
		// Either a non-empty alias or a chain already loaded by an earlier call sends control on
		// to the KeyChain read below.
		if((alias != null && !alias.equals("")) || certificates != null) {
			LogUtils.i(TAG, "Alias: " + alias);
			LogUtils.i(TAG, "Post Data: " + postData);
			LogUtils.i(TAG, "URL : " + oauthService);

		} else {
			LogUtils.i(TAG, "Alias: Not found");
			// no alias to read: the page's certificate request lets the user choose one
			mactivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					startWebView();
				}
			});
			return;
		}


		// KeyChain's getters may block and must not be called on the main thread; here they run
		// inside a Tasker handed to HeavyTaskRunner.
		HeavyTaskRunner.runTask(new Tasker(){
			// Filled from the leaf certificate's alternative names and used only in the log line
			// below.
			String mFirstName = null, mLastName = null, mUserId = null, mServer = null;
			@Override
			public void onTask() {

				try {

					certificates = KeyChain.getCertificateChain(mactivity, alias);
					privateKey = KeyChain.getPrivateKey(mactivity, alias);
					LogUtils.i(TAG,"Certificates extracted.");

					if(certificates != null) {
						// Element 0 of a KeyChain chain is the user's own certificate, so its
						// names are the ones read.
						X509Certificate certificate = certificates[0];
						LogUtils.i("Cert User Name:", certificate.getSubjectX500Principal().getName());

						java.util.Collection altNames = certificate.getSubjectAlternativeNames();
						// certificates without subject alternative names return null here
						Iterator iterator = altNames == null ? null : altNames.iterator();
						// Position of the current entry among the alternative names; it decides
						// which field the entry's value goes to.
						int index = 0;
						while (iterator != null && iterator.hasNext()) {
							List list = (List) iterator.next();
							//this will have the details and we can parse here
							LogUtils.i("AppUtility","iterarer value: "+list);
							// Each entry from getSubjectAlternativeNames is a list of the name
							// type and its value, so this body runs once per item and reads item
							// 1, the value, each time.
							for(Object value : list)
							{
								//prints the value.
								LogUtils.i("AppUtility","value= "+list.get(1));
								// a name of another type, such as otherName, is no text
								String val = list.get(1) instanceof String ? (String) list.get(1) : null;

								// For four names n0..n3, n0 is ignored, mServer gets n1,
								// mFirstName gets n2 and mLastName gets n3; names past index 3
								// change nothing.
								if(index == 1){
									mServer = val;
								} else if(index == 2){
									mFirstName = val;
								} else if(index == 3){
									mLastName = val;
								}
							}
							index++;
						}

						LogUtils.i(TAG,"Certificate Results ==== Firstname: " + mFirstName + ", Lastname: " + mLastName + ", userid : "+ mUserId +", server name: " + mServer);
						// A WebView must be created and used on the UI thread, so the task hands
						// startWebView back to it only after both fields are set.
						mactivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								startWebView();
							}
						});

					} else if (requestListener != null) {
						// A null chain means the alias yielded nothing; the web view is not
						// started on this path.
						requestListener.onFailure("no certificate for alias " + alias);
					}
				} catch (KeyChainException e) {
					LogUtils.i(TAG,"Exception getting KeyChain " + e.getMessage());
					if (requestListener != null) {
						requestListener.onFailure("Exception getting KeyChain " + e.getMessage());
					}
				} catch (InterruptedException e) {
					// Clears any half-finished read so neither field holds a partial result; no
					// web view is started on this path.
					certificates = null;
					privateKey = null;
				} catch (CertificateParsingException e) {
					// Raised by getSubjectAlternativeNames; the loaded pair stays in the fields,
					// but the web view is not started.
					Logger.getLogger(HandleCertIDPwdOauth.class.getName()).log(Level.SEVERE, null, e);
				}
			}

		});



	}


	public void startWebView() {
		LogUtils.i(TAG,"Web View Started");
		// Local byte copy that shadows the postData field; it stays null if UTF-8 encoding fails.
		byte[] postData = null;
		try {
			postData = this.postData.getBytes("UTF8");
			LogUtils.i(TAG,"Post Data : " + this.postData);
		} catch (UnsupportedEncodingException e) {
			LogUtils.i(TAG,"Error: Unsupported Encoding Exception for UTF8");
		}

		// Each call builds a new WebView, so the settings and client below apply to this instance
		// only.
		final WebView mWebView = new WebView(mactivity);

		WebViewClient viewClient = new WebViewClient() {

			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

				LogUtils.i(TAG,"Webview SSL error received - " + error.toString());

				// WebViewClient's default cancels the load, so a TLS error ends the request after
				// it is logged.
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				LogUtils.i(TAG,"Webview has finished loading");
				view.loadUrl("javascript:document.location.href = 'source://' + encodeURI(document.getElementsByTagName('pre')[0].innerHTML);");
				LogUtils.i(TAG,"Webview has been scraped");
				// Sends the whole document to the HtmlViewer bridge, which only logs it.
				mWebView.loadUrl("javascript:window.HtmlViewer.showHTML" +
						"('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				LogUtils.i(TAG,"onPageStarted");
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedClientCertRequest(WebView view, final ClientCertRequest request) {

				LogUtils.i(TAG,"Webview has received a certificate challenge");
				// Either loaded field is enough to answer at once, so a pair from readCertificate
				// is reused for every challenge.
				if(privateKey != null || certificates != null) {
					LogUtils.i(TAG,"certificate is not null, so request proceed");
					request.proceed(privateKey, certificates);
				} else {
					// Nothing is loaded yet, so the system chooser lets the user pick an alias.
					// The callback stores that pair in the fields, so later challenges proceed
					// without asking again.
					KeyChain.choosePrivateKeyAlias(mactivity,
							new KeyChainAliasCallback() {
								String mFirstName = null, mLastName = null, mUserId = null, mServer = null;

								@TargetApi(21)
								@Override
								public void alias(String alias) {

									LogUtils.i(TAG,"===>Key alias is: " + alias);
									try {
										privateKey = KeyChain.getPrivateKey(mactivity, alias);
										certificates = KeyChain.getCertificateChain(mactivity, alias);
										LogUtils.i(TAG,"===>Getting Private Key Success!");

										try {
											X509Certificate[] aliases = KeyChain.getCertificateChain(mactivity, alias);
											if (aliases != null && aliases.length> 0) {
												Date expiryDate = aliases[0].getNotAfter();
												expiryDate.getTime();
											}
										} catch (Exception e) {
											LogUtils.i(TAG,"Exception when saving alias and expiry in Loginauth webview");
										}

										// Only a chain that was found answers the challenge. A
										// null chain, or any KeyChain, interruption or parsing
										// exception below, cancels the request instead.
										if(certificates != null) {
											X509Certificate certificate = certificates[0];
											LogUtils.i("Cert User Name:", certificate.getSubjectX500Principal().getName());

											java.util.Collection altNames = certificate.getSubjectAlternativeNames();
											// certificates without subject alternative names return null here
											Iterator iterator = altNames == null ? null : altNames.iterator();
											int index = 0;
											while (iterator != null && iterator.hasNext()) {
												List list = (List) iterator.next();
												//this will have the details and we can parse here
												LogUtils.i(TAG,"iterarer value: "+list);
												for(Object value : list)
												{
													//prints the value.
													LogUtils.i(TAG,"value= "+list.get(1));
													// a name of another type, such as otherName, is no text
													String val = list.get(1) instanceof String ? (String) list.get(1) : null;

													if(index == 1){
														mServer = val;
													} else if(index == 2){
														mFirstName = val;
													} else if(index == 3){
														mLastName = val;
													}
												}
												index++;
											}

											LogUtils.i(TAG,"Certificate Results ==== Firstname: " + mFirstName + ", Lastname: " + mLastName + ", userid : "+ mUserId +", server name: " + mServer);

											request.proceed(privateKey, certificates);
										} else {
											request.cancel();
										}
									} catch (KeyChainException e) {
										LogUtils.i(TAG,"KeyChain Exception Occurred" + e.getMessage());
										request.cancel();
									} catch (InterruptedException e) {
										LogUtils.i(TAG,"Interrupted Exception Occurred" + e.getMessage());
										request.cancel();
									} catch (CertificateParsingException e) {
										LogUtils.i(TAG,"Certificate Parsing Exception Occurred" + e.getMessage());
										request.cancel();
									}
								}
							},
							new String[0],
							null,
							null, -1, null);

				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, String url) {
				LogUtils.i(TAG,"Url is being over-ridden");
				LogUtils.i(TAG,"===== URL Response : " + url);
				if(url.startsWith("com.att.cso.haloe.mkapp://code") ||
						url.startsWith("source://") ||
						url.startsWith(redirect_url)) {
					String response = null;
					try {
						// Decodes the whole URL before the prefix is cut, so percent-escapes
						// inside the answer come back as plain characters.
						response = URLDecoder.decode(url, "UTF-8");

						// the answer follows "source://", or the code scheme's or redirect address's
						// prefix and its '?' or '#'
						int start = url.startsWith("source://") ? 9 : Math.min(response.length(),
								(url.startsWith("com.att.cso.haloe.mkapp://code") ? "com.att.cso.haloe.mkapp://code" : redirect_url).length() + 1);
						response = response.substring(start);
						LogUtils.i(TAG,"Response captured: " + response);
						if(requestListener!= null) {
							String[] resArray = response.split ("&");
							if(resArray.length > 0) {
								for(int i = 0; i < resArray.length; i++) {
									// For error=access_denied&state=s the first part matches, and
									// onFailure receives the whole string; for code=x&state=s no
									// part matches, so control falls through to success.
									if(resArray[i].contains("error")) {
										LogUtils.i(TAG,"===== Error: " + resArray[i]);
										LogUtils.i(TAG,"===== on Failure Called ");
										requestListener.onFailure(response);
										return true;
									}
								}
							}

							LogUtils.i(TAG,"===== on Success Called ");
							LogUtils.i(TAG,"===== Response : " + resArray[0]);
							// Success passes the whole response, not just its first part.
							requestListener.onSuccess(response);
						} else {
							LogUtils.i(TAG,"No response callback found");
						}
					} catch (UnsupportedEncodingException e) {
						final String mesage = "failed to decode source";
						Log.e(TAG, mesage, e);
					}
				} else if (url.startsWith("http")) {
					// an intermediate page of the login flow: the web view loads it
					return false;
				} else {
					// Any other scheme counts as a failed login, yet returning false below still
					// lets the WebView try to load the address.
					if(requestListener!= null) {
						LogUtils.i(TAG,"===== on Failure Called ");
						requestListener.onFailure("Something went wrong on server");
					} else {
						LogUtils.i(TAG,"No response callback found");
					}
					return false;
				}
				// Returning true means the WebView does not load the captured address itself.
				return true;
			}

		};

		// JavaScript must be enabled for the javascript: URLs in onPageFinished and for calls into
		// the HtmlViewer bridge.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(new LoggerJavaScriptInterface(),
				"HtmlViewer");
		mWebView.setWebViewClient(viewClient);
		LogUtils.i(TAG,"Webview Posting URL");
		// postUrl sends the bytes as a POST body, and the page load it starts drives every client
		// callback above.
		mWebView.postUrl(oauthService, postData);
	}

	@SuppressWarnings("unused")
	class LoggerJavaScriptInterface {

		/**
		 * Only methods carrying this annotation are reachable from page script, here as
		 * window.HtmlViewer.showHTML.
		 */
		@JavascriptInterface
		public void showHTML(String html) {
			LogUtils.i(TAG,"Webview response : " + html);
		}
	}

}
