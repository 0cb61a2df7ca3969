/*
 * Base reply object that holds the request key, a response code and a message, with checks that
 * compare the code against fixed values. It implements Serializable.
 */
package com.brinofen.ipos2.sys;

import java.io.Serializable;

public class ResponseBean implements Serializable {
	public static final String RESP_NET_ERROR = "_NET_ERROR";
	public static final String RESP_PARSER_ERROR = "_PARSER_ERROR";
	public static final String RESP_OK = "000000";
	/**
	 * RESP_CODE_OK and the other RESP_CODE_ values are not used by the checks below. isNetError
	 * and isParserError test the underscore-prefixed RESP_ values instead, so storing
	 * RESP_CODE_NET_ERROR leaves isNetError false.
	 */
	public static final String RESP_CODE_OK = "0";
	public static final String RESP_CODE_NET_ERROR = "NET_ERROR";
	public static final String RESP_CODE_PARSER_ERROR = "PARSER_ERROR";
	public static final String RESP_READ_ERROR = "READ_ERROR";
	public static final String SESSION_TIME_OUT = "CLI99996";


	/**
	 * Fixed at 1, so a stored instance still deserializes after fields change, with unknown fields
	 * dropped and new ones left null.
	 */
	private static final long serialVersionUID = 1L;
	private String requestKey;
	private String responseCode;
	private String responseMsg;

	public String getRequestKey() {
		return requestKey;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	/**
	 * Each check returns false for a null code instead of throwing.
	 */
	public boolean isNetError() {
		return (null != responseCode && responseCode.equals(RESP_NET_ERROR));
	}

	/**
	 * Success means exactly 000000; RESP_CODE_OK ("0") does not count.
	 */
	public boolean isOk() {
		return (null != responseCode && responseCode.equals(RESP_OK));
	}

	public boolean isParserError() {
		return (null != responseCode && responseCode.equals(RESP_PARSER_ERROR));
	}

	public boolean isTimeOut() {
		return (null != responseCode && responseCode.equals(SESSION_TIME_OUT));
	}

	public void setRequestKey(String requestKey) {
		this.requestKey = requestKey;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	@Override
	public String toString() {
		return "ResponseBean [requestKey=" + requestKey + ", responseCode="
				+ responseCode + ", responseMsg=" + responseMsg + "]";
	}
}
