/*
 * Looks up the system default proxy for the current network and returns it as either an Apache
 * HttpHost or a java.net.Proxy.
 */
package com.att.csoiam.mobilekey.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import java.net.InetSocketAddress;

import org.apache.http.HttpHost;

public final class HttpProxy {
    
    /**
     * Returns null when there is no active network, when it is Wi-Fi, or when no default proxy
     * host is set; otherwise it pairs that host with the default port.
     */
    public static HttpHost getProxyHttpHost(Context context) {
		// Use a ConnectivityManager to check the current network and get the proxy
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		String proxyAddr = null;
		int proxyPort = 0;
		if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
			proxyAddr = Proxy.getDefaultHost();
			proxyPort = Proxy.getDefaultPort();
		}
		HttpHost proxy = null;
		if (proxyAddr != null) {
			proxy = new HttpHost(proxyAddr, proxyPort);
		}
		return proxy;
	}
    
    /**
     * Uses the same rules as getProxyHttpHost but wraps the address in an HTTP-type
     * java.net.Proxy.
     */
    public static java.net.Proxy getProxyNetProxy(Context context) {
		// Use a ConnectivityManager to check the current network and get the proxy
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		String proxyAddr = null;
		int proxyPort = 0;
		if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
			proxyAddr = Proxy.getDefaultHost();
			proxyPort = Proxy.getDefaultPort();
		}
		java.net.Proxy proxy = null;
		if (proxyAddr!=null) {
			proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(proxyAddr, proxyPort));
		}
		return proxy;
	}
}
