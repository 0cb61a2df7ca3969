package com.brinofen.ipos2.util;

import java.io.Serializable;

/**
 * The result the cashier hands back to the app that started it: a code ("0000" paid, "0001"
 * failed, "2001" given up by the user, "1001"/"1002" order not created / no network, "6001" bad
 * order) with its message and, for a payment, the callback address, amount and payment time.
 */
public class ResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resultCode;
	private String resultMessage;
	private String callbackUrl;
	private String ordAmt;
	private String usrPayDt;
	private String usrPayTm;

	public ResultBean(String resultCode) {
		this(resultCode, defaultMessage(resultCode));
	}

	public ResultBean(String resultCode, String resultMessage) {
		this.resultCode = resultCode;
		this.resultMessage = resultMessage;
	}

	private static String defaultMessage(String code) {
		if ("0000".equals(code)) {
			return "\u652f\u4ed8\u6210\u529f";
		} else if ("2001".equals(code)) {
			return "\u7528\u6237\u4e3b\u52a8\u653e\u5f03\u652f\u4ed8";
		} else if ("1001".equals(code)) {
			return "\u4e0b\u5355\u5931\u8d25";
		} else if ("1002".equals(code)) {
			return "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25";
		} else if ("6001".equals(code)) {
			return "\u8ba2\u5355\u4fe1\u606f\u6709\u8bef";
		}
		return "\u652f\u4ed8\u5931\u8d25";
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	boolean isPaidWithCallback() {
		return "0000".equals(resultCode) && callbackUrl != null && callbackUrl.length() > 0;
	}

	public ResultBean setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
		return this;
	}

	public ResultBean setOrdAmt(String ordAmt) {
		this.ordAmt = ordAmt;
		return this;
	}

	public ResultBean setUsrPayDt(String usrPayDt) {
		this.usrPayDt = usrPayDt;
		return this;
	}

	public ResultBean setUsrPayTm(String usrPayTm) {
		this.usrPayTm = usrPayTm;
		return this;
	}

	/**
	 * The result as the wallet reads it:
	 * RESULT/RESULT_CODE, RESULT_MESSAGE and, when set, CALLBACKURL, ORDAMT, USRPAYDT, USRPAYTM.
	 */
	public String toXml() {
		StringBuilder sb = new StringBuilder("<RESULT>");
		append(sb, "RESULT_CODE", resultCode);
		append(sb, "RESULT_MESSAGE", resultMessage);
		if (callbackUrl != null) {
			append(sb, "CALLBACKURL", callbackUrl);
		}
		if (ordAmt != null) {
			append(sb, "ORDAMT", ordAmt);
		}
		if (usrPayDt != null) {
			append(sb, "USRPAYDT", usrPayDt);
		}
		if (usrPayTm != null) {
			append(sb, "USRPAYTM", usrPayTm);
		}
		return sb.append("</RESULT>").toString();
	}

	private static void append(StringBuilder sb, String name, String value) {
		sb.append('<').append(name).append('>');
		if (value != null) {
			sb.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		sb.append("</").append(name).append('>');
	}
}
