/*
 * Holds one cached AKA token with the IMSI it belongs to and the millisecond time it was stored;
 * AkaCacheHelper writes these fields and rebuilds the bean from them.
 */
package com.att.halox.plugin.core;

class AkaTokenBean {

	public AkaTokenBean(String imsi, long theTimeStamp,String aka_token){
		setImsi(imsi);
		setTheTimeStamp(theTimeStamp);
		setAka_token(aka_token);
	}
	
	public String getImsi() {
		return imsi;
	}
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	public long getTheTimeStamp() {
		return theTimeStamp;
	}
	public void setTheTimeStamp(long theTimeStamp) {
		this.theTimeStamp = theTimeStamp;
	}
	public String getAka_token() {
		return aka_token;
	}
	public void setAka_token(String aka_token) {
		this.aka_token = aka_token;
	}
	private String imsi;
	private long theTimeStamp;
	private String aka_token;
	/**
	 * Lifetime in milliseconds, 2 × 60 × 1000 = 120000; AkaCacheHelper drops a token at or past
	 * this age.
	 */
	public static final long akaTokenCacheTime = 2L * 60L * 1000L;//120秒

	@Override
	public String toString() {
		return "AkaTokenBean{" +
				"imsi=" + imsi +
				", theTimeStamp=" + theTimeStamp +
				", aka_token=" + aka_token +
				"}";
	}
}
