/*
 * Sends a map of parameters as a form-encoded, optionally gzipped, POST body. The engine first
 * passes the connection to getHttpObserver(), which turns on output for POST. It then hands the
 * connection's output stream to write(), which builds "key=value" pairs joined by "&" and writes
 * them as UTF-8 bytes.
 */
package com.dalvarel.YesHttp.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * the string request 
 */
public class StringRequest extends BaseRequest{

	public StringRequest(String url_in,Response.Listener response_in)
	{ 
		super(url_in,response_in);
	}
	public StringRequest(String url_in,Response.Listener response_in,Response.ErrorListener listener) {
		super(url_in,response_in,listener);
	}
	public StringRequest(short method, String url_in,
			Response.Listener response_in, Request.HttpObserver observer_in,
			Response.ErrorListener errListener_in,Request.YesLog yesLog,short protocol)
	{
		super(method,url_in,response_in,observer_in,errListener_in,yesLog,protocol);
	}
	public StringRequest(short method,String url_in,Response.Listener response_in,Response.ErrorListener errListener_in,Request.YesLog yesLog,short protocol)
	{
		super(method,url_in,response_in,errListener_in,yesLog,protocol);
	}
	
	/**
	 * Runs on the engine's connection before the body is written. A POST connection needs output
	 * turned on, or asking it for an output stream fails.
	 */
	private final Request.HttpObserver observer = new Request.HttpObserver() {
		@Override
		public void Observe(URLConnection observed_in)
		{
			if(observed_in == null)
				return;
			if(Request.Method.POST == StringRequest.this.getmMethod())
			{
				observed_in.setDoOutput(true);
			}
		}
	};
	
	@Override
	public HttpObserver getHttpObserver() {
		return this.observer;
	}
	
	/**
	 * Holds only the most recent gzip wrapper; each write() with gzip on replaces it.
	 */
	private GZIPOutputStream gZIPOutputStream;
	@Override
	public void write(OutputStream bodyStream_in) {
		try
		{
			// Only POST sends a body; other methods have their params put into the query string by
			// the engine.
			if(Request.Method.POST != StringRequest.this.getmMethod())
				return;//not a post request
			
			Map<String,String> params = this.getParams();
			if(null == params || params.isEmpty())
			{
				this.getLog().d("Params are null in Method.POST about StringRequest,post body output give up ...");
				return;
			}
			StringBuilder postData = new StringBuilder();
			// With {a:"x y", b:null} the body is "a=x+y": the null entry is skipped and URLEncoder
			// turns the space into "+".
			for(String key_in: params.keySet())
			{
				String tmpValue = params.get(key_in);
				if(null != tmpValue)
				{
					postData.append(URLEncoder.encode(key_in,"UTF-8")).
						append("=").
						append(URLEncoder.encode(tmpValue,"UTF-8")).
						append("&");
				}
			}
			if(postData.length() > 0)
				postData.deleteCharAt(postData.length() - 1);//remove the last "&"
			this.getLog().d("the post data in  StringRequest is:" + postData.toString());
			
			// Closing the gzip stream writes the gzip trailer and, by the library's contract, also
			// closes bodyStream_in.
			if(this.useGzip())
			{
				this.gZIPOutputStream = new GZIPOutputStream(bodyStream_in);
				this.gZIPOutputStream.write(postData.toString().getBytes("UTF-8"));
				this.gZIPOutputStream.flush();
				this.gZIPOutputStream.close();
			}
			else
				bodyStream_in.write(postData.toString().getBytes("UTF-8"));
		}
		catch(IOException e)
		{
			// Encoding and stream failures are only logged, so the engine still connects and reads
			// the response after a failed write.
			this.getLog().e("Exception in StringRequest write:" + e.getMessage());
		}
	}
	
	
}
