/*
 * Error value carrying a code and a message, both marked @JSONField for the JSONClass mapping,
 * plus an optional free-form extra object.
 */
package com.att.halox.common.utils;

import com.dalvarel.IProtocol.json.JSONClass;
import com.dalvarel.IProtocol.json.JSONField;

@JSONClass
public class MyError {

	@JSONField
	private String errorCode;

	@JSONField
	private String errorMsg;

	private Object custmizedError;

	public MyError(String errCode, String errMsg, Object cErr) {
		this.errorCode = errCode;
		this.errorMsg = errMsg;
		this.custmizedError = cErr;
	}

	public MyError(String errCode, String errMsg) {
		// Leaves the extra error object null.
		this(errCode, errMsg, null);
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public Object getCustmizedError() {
		return custmizedError;
	}

	public void setCustmizedError(Object custmizedError) {
		this.custmizedError = custmizedError;
	}

	@Override
	public String toString() {
		return "MyError{" +
				"errorCode=" + errorCode +
				", errorMsg=" + errorMsg +
				", custmizedError=" + custmizedError +
				'}';
	}
}
