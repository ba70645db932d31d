/*
 * Static helpers for the network layer: building Apache HttpClient instances, turning a raw server
 * reply into a parsed JSON value, checking digit-only strings and forming an EAP identity from an
 * IMSI. getNewHttpClient plugs the nested MySSLSocketFactory, whose TLS context uses the
 * platform's default trust managers, into a thread-safe connection manager for http on 80 and
 * https on 443. getHttpClient instead sets timeouts and, when Wi-Fi is off, routes through the
 * preferred APN's proxy. The methods share no state.
 */
package com.att.csoiam.mobilekey.network;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;

import com.att.csoiam.mobilekey.util.LogUtil;
import com.att.csoiam.mobilekey.util.json.JsonParser;
import com.att.csoiam.mobilekey.util.json.JsonValue;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class SystemUtil {

	/**
	 * Any exception while building the TLS setup makes this return a plain DefaultHttpClient with
	 * default parameters, so callers always get a client.
	 */
	public static HttpClient getNewHttpClient(Context context) {
	    try {
	        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
	        // Loading with a null stream creates an empty keystore; it only feeds the superclass
	        // constructor, because the TLS context takes its trust managers from the system
	        // default.
	        trustStore.load(null, null);

	        SSLSocketFactory sf = new MySSLSocketFactory(trustStore);
	        sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
	        
	        
	        HttpParams params = new BasicHttpParams();
	        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
	        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

	        SchemeRegistry registry = new SchemeRegistry();
	        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
	        registry.register(new Scheme("https", sf, 443));

	        // The thread-safe manager lets one returned client serve requests from several threads
	        // at once.
	        ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

	        return new DefaultHttpClient(ccm, params);
	    } catch (Exception e) {
	        return new DefaultHttpClient();
	    }
	}

	
	
	/**
	 * 50 000 ms is 50 s to establish a connection; the socket timeout of 200 000 ms is 200 s of
	 * waiting for data.
	 */
	private static final int SET_CONNECTION_TIMEOUT = 50000;
	private static final int SET_SOCKET_TIMEOUT = 200000;
	
	public static HttpClient getHttpClient(Context context) {
		// Set the timeout in milliseconds until a connection is
		// established.
		// The default value is zero, that means the timeout is not used.
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, SET_CONNECTION_TIMEOUT);

		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, SET_SOCKET_TIMEOUT);

		HttpClient client = new DefaultHttpClient(httpParameters);
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// Only on mobile data is the preferred APN row read; if its proxy column is non-blank it
		// becomes the default proxy, always on port 80.
		if (!wm.isWifiEnabled()) {

			Uri uri = Uri.parse("content://telephony/carriers/preferapn");
			Cursor C = context.getContentResolver().query(uri, null, null, null, null);
			// An empty cursor makes moveToFirst false, so no proxy is set; the cursor is closed in
			// either case.
			if (C != null && C.moveToFirst()) {
				String proxyStr = C.getString(C.getColumnIndex("proxy"));
				if (proxyStr != null && proxyStr.trim().length() > 0) {
					HttpHost proxy = new HttpHost(proxyStr, 80);
					client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
				}
			}
			if (C != null) {
				C.close();
			}

		}
		
		return client;
	}

	/**
	 * Decodes as UTF-8, removes each literal backslash-r text pair ("\\r" in Java is two
	 * characters, not a carriage return), trims, logs and parses. Returns null for a null response
	 * or an unsupported charset; request is dereferenced, so a null request throws
	 * NullPointerException.
	 */
	public static JsonValue deserialize(byte[] response, INetRequest request) {
		if (response==null) {
			return null;
		}
		try {
			String rspString = new String(response, "UTF-8").replace("\\r", "");
			if (rspString != null)
				rspString = rspString.trim();

			LogUtil.LogMe("server response come back ---->" + rspString, null);

			request.getType();

			return JsonParser.parse(rspString);

		} catch (UnsupportedEncodingException e) {
			LogUtil.LogMe(e.getMessage(), null);
		}

		return null;
	}
	// 验证字符是否是数字
	public static boolean isNumeric(String str) {
		// Null and empty both give false; otherwise true only when every char passes
		// Character.isDigit, which also accepts non-ASCII digits.
		if ("".equals(str) || str == null)
			return false;
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}

		return true;
	}
		public static String buildImsiEap(String simAimsi) {
    	if("".equals(simAimsi)||simAimsi==null){
    		return null;
    	}  	
    	String imsi=simAimsi;
      	String mcc=imsi.substring(0,3);
    	String mnc="mnc"+imsi.substring(3,6);
    	String realm="nai.epc."+mnc+".mcc"+mcc+".3gppnetwork.org";
    	return "0"+imsi+"@"+realm;
	}
		
		
	/**
	 * Sockets come from this class's own TLS SSLContext, initialised with the default trust
	 * managers and no client keys.
	 */
	public static class MySSLSocketFactory extends SSLSocketFactory {
	    /**
	     * This initializer runs before the constructor body, which is why the constructor declares
	     * NoSuchAlgorithmException.
	     */
	    SSLContext sslContext = SSLContext.getInstance("TLS");

	    public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
	        super(truststore);

	        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
	        tmf.init((KeyStore) null);
	        TrustManager[] tms = tmf.getTrustManagers();

	        sslContext.init(null, tms, null);
	    }

	    @Override
	    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
	        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	        // Layered sockets are checked against host; verify throws on a mismatch, so a
	        // non-matching socket is never returned.
	        getHostnameVerifier().verify(host, sslSocket);
	        return sslSocket;
	    }

	    @Override
	    public Socket createSocket() throws IOException {
	        return sslContext.getSocketFactory().createSocket();
	    }
	}		

}
