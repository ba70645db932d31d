/*
 * Runs one HTTP request over HttpURLConnection and passes the outcome to the request's listeners.
 * send() runs initVars, then sendData. sendData reads the method, params and URL from mRequest,
 * then builds the final URL and sets up the connection. It applies headers, gzip and the request's
 * observer, and writes a POST body through the request. A 200 response stream goes to the response
 * listener, and other codes go to the code handler and error listener. Any exception ends in an
 * error callback carrying "ERROR:" and its message.
 */
package com.dalvarel.YesHttp.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;


public class YesHttpEngine extends BaseHttpEngine{
	
	private short mProtocol;
	private YesHttpEngine()
	{
		
	}
	
	/**
	 * Each call makes a new engine, so the per-request fields below belong to that instance only.
	 */
	public static HttpEngine getYesHttpEngine()
	{
		return new YesHttpEngine();
	}

	@Override
	public void send(Request request_in) {
		// A null request returns at once, with no error callback.
		if(null == request_in)
			return;
		this.initVars(request_in);
		this.sendData();
	}
	private short method ;
	private Map<String,String> params;
	private String url;
	private void sendData() {
		this.method = mRequest.getmMethod();
		this.params = mRequest.getParams();
		url = mRequest.getmUrl();
		// For every method but POST (1), which writes them as its body, params go into the query
		// string. With url "x?a=1" and {b:"2"} the result is "x?a=1&b=2". A url already ending in
		// "&" gets no extra separator. Entries with a null value are skipped.
		if(Request.Method.POST != mRequest.getmMethod())
		{
			if(null != this.params && !this.params.isEmpty())
			{
				Set<String> keys = this.params.keySet();
				StringBuilder post = new StringBuilder();
				for(String key_in:keys)
				{
					if(null == this.params.get(key_in))
						continue;
					try{
						String encodeKey = URLEncoder.encode(key_in,"UTF-8");
						String encodeValue = URLEncoder.encode(this.params.get(key_in),"UTF-8");
						post.append(encodeKey).append("=").append(encodeValue).append("&");	
					}catch(UnsupportedEncodingException e){
						Log("UnsupportedEncodingException:" + e.getMessage());
					}
				}
				if(post.length() > 0)
					post.deleteCharAt(post.length()-1);//remove the last "&"
				if(url.contains("?"))
				{
					if(url.endsWith("&"))
						url = url + post.toString();
					else url = url + "&" + post.toString();
				}
				else url = url + "?" + post.toString();
			}
		}
		this.mProtocol = this.mRequest.getProtocol();
		// "".contains(url) holds only for an empty url, and together with the length check any url
		// shorter than 3 characters, such as "ab", is dropped without a callback.
		if(null == url || "".contains(url) || url.length()<3)
		{
			Log("url is null or invalid,just ignore the request....");
			return;
		}
		Log("connecting to:" + url);
		try
		{
			 // This local URL hides the field, so this.url is needed to read the string built
			 // above.
			 URL url = new URL(this.url);
			 URLConnection conn = url.openConnection();
			 // The verbs of Request.Method GET (0) to TRACE (6). PATCH, which HttpURLConnection does
			 // not take, and the deprecated -1 keep the connection's default (GET).
			 String[] httpRequestMethods = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE"};
			 // An out-of-range method code skips setRequestMethod and leaves the connection's
			 // default in place.
			 if(0 <= mRequest.getmMethod() && mRequest.getmMethod() < httpRequestMethods.length)
			 {
				 ((HttpURLConnection)conn).setRequestMethod(httpRequestMethods[mRequest.getmMethod()]);
			 }
			 conn.setDoInput(true);
			 if(this.method == Request.Method.POST)
				 conn.setDoOutput(true);

			 conn.setUseCaches(false);
			 conn.setConnectTimeout(mRequest.getConnectTimeout());
			 conn.setReadTimeout(mRequest.getReadTimeout());
			 
			 // The header-name match ignores case, so a caller's "user-agent" stops the default
			 // User-Agent from being added.
			 boolean existUA = false;
			 Map<String,String> headers = this.mRequest.getHeaders();
			 if(null != headers)
			 {
				 for(String key : headers.keySet())
				 {
					 if("User-Agent".equalsIgnoreCase(key))
						 existUA = true;
					 String value = headers.get(key);
					 Log("the header :" + key + ",value:" + value);
					 conn.setRequestProperty(key, value);
				 }
			 }
			  
			 if(!existUA)
				 conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; Trident/4.0; CIBA)");
			 if(this.mRequest.useGzip())
			 {
				 conn.setRequestProperty("Content-Encoding", "gzip");
				 conn.setRequestProperty("Accept-Encoding", "gzip");
			 }
			 
			 // The observer runs after the engine's own settings, so it can change them before the
			 // body is written or the connection opens.
			 if(null != mRequest.getHttpObserver())
				 mRequest.getHttpObserver().Observe(conn); //call the observer
			 
			 // A request that is not YesHttpWritable is rejected here, before any network traffic.
			 if(!(this.mRequest instanceof YesHttpWritable))
			 {
				 this.mRequest.getLog().d("Invalid request ,not a writable....  ");
				 if(mRequest.getErrorListener() != null)
					 mRequest.getErrorListener().onErrorResponse(new YesHttpError("Invalid request ,not a writable....  "));
				 return ;
			 }
			 else
			 {
				 YesHttpWritable requestHandler = (YesHttpWritable )this.mRequest;
				 if(this.method == Request.Method.POST)
				 {
					// Getting the output stream starts the request, so every property must already
					// be set at this point.
					OutputStream outputStream = conn.getOutputStream();
					requestHandler.write(outputStream);
					outputStream.close();
				 }
			 }
			 	
			 // connect() does nothing if getOutputStream already opened the connection.
			 conn.connect(); //connect
			 //get the response in stream format
			 boolean isGzip ;
			 // getResponseCode sends the request if it has not gone out yet, so it can throw and
			 // land in the outer catch.
			 final int responseCode = ((HttpURLConnection)conn).getResponseCode();
			 Log("responseCode : " + responseCode );
			 // Only 200 counts as success; 201 or 204 go to the error branch.
			 if(responseCode == HttpURLConnection.HTTP_OK)
			 {
				 final String encoding = ((HttpURLConnection)conn).getContentEncoding();
				 isGzip= (encoding != null && encoding.contains("gzip")) ;
				 InputStream response;
				 // Without a response listener, a 200 body is never read.
				 if(null != this.mRequest.getResponse())
				 {
					 Log("the response encoding:" + encoding);
					 if(isGzip)
						 response = new GZIPInputStream(((HttpURLConnection)conn).getInputStream());
					 else 
						 response = ((HttpURLConnection)conn).getInputStream();
					 // Below 24 the listener gets -1 instead of the Content-Length.
					 if (mRequest.getVersion() >= 24)
						 this.mRequest.getResponse().onResponse(response, ((HttpURLConnection)conn).getContentLengthLong(),this.mRequest);
					 else this.mRequest.getResponse().onResponse(response, -1L,this.mRequest);	 
				 }
			 }
			 else
			 {
				 //error happened here
				 if(null != mRequest.getCodeHandler())
					 mRequest.getCodeHandler().onResponseCode(conn,responseCode);
				 BufferedReader bReader = null;
				 String err = null;
				 if(null != mRequest.getErrorListener())
				 {
					 StringBuilder res = new StringBuilder();
					 try{
						  // getErrorStream can return null; the reader then throws, the catch
						  // records the message, and the listener gets an empty string.
						  bReader = new BufferedReader(new InputStreamReader(((HttpURLConnection)conn).getErrorStream(),"utf-8"));
						  String line;
						  while ((line = bReader.readLine()) != null) {
							 // Every line, the last one included, ends with "\n", so "a\r\nb"
							 // arrives as "a\nb\n".
							 res.append(line).append("\n");
						  }
					  }catch (Exception e) {
						err = e.getMessage();
					  }finally {
						  if(bReader != null)
						  {
						        try{
						        	bReader.close();
							    }catch(IOException e){
							    	err = e.getMessage();
							    }
						  }	 
						  // The error listener is called from finally, so it fires with whatever
						  // was read even when reading failed.
						  Log("the error in yes http engine:" + err);
						  if(null != mRequest.getErrorListener())
							  mRequest.getErrorListener().onErrorResponse(new YesHttpError(res.toString()));
					  }
				 }
			 }
		}
		catch(Exception e)
		{
			// Errors raised before the status arrives end up here, including a bad URL, a refused
			// connection or a timeout.
			if(null != mRequest.getErrorListener())
				mRequest.getErrorListener().onErrorResponse(new YesHttpError("ERROR:" + e.getMessage()));
		}
	}
}
