package com.att.csoiam.mobilekey.network;

import org.apache.http.client.methods.HttpRequestBase;

/********************************************************************************
 * the interface is used to return header set.
 *
 ********************************************************************************
 */
public interface HeaderSupporter {
    /** fill in initial HttpRequestBase **/
    public void processHeader(HttpRequestBase req);
}
