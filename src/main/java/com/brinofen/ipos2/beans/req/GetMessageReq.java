/*
 * Builds request 801300, which sends a phone number, SMS use type, dynamic key and pay password;
 * the reply is parsed by GetMessageRespParser. All four values are set through setters and read
 * when getRequestStr runs.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GetMessageRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

public class GetMessageReq extends RequestBean {

	/**
	 * 用户手机号
	 */
	private String mobile;

	/**
	 * 短信类型
	 */
	private String useType;

	/**
	 * 动态密码
	 */
	private String payKey;

	/**
	 * 支付密码
	 */
	private String payPSW;

	public GetMessageReq() {
		super();
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new GetMessageRespParser();
	}

	@Override
	public String getRequestKey() {
		return "801300";
	}

	@Override
	public String getRequestStr() {

		// Tags and values pair by position. PAYPSW gets payPSW exactly as set, with no encryption
		// step here as there is in CheckPayPasswordsReq. Any field left unset is passed to
		// buildMessage as null.
		String[] fileds = new String[] { "MBLNO", "USETYP", "PAYKEY", "PAYPSW" };

		String[] text = new String[] { mobile, useType, payKey, payPSW };

		return XmlBuildHelper.buildMessage(getRequestKey(), fileds, text);
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}

	public String getMobile() {
		return mobile;
	}

	public String getUseType() {
		return useType;
	}

	public String getPayKey() {
		return payKey;
	}

	public String getPayPSW() {
		return payPSW;
	}

	public void setPayKey(String payKey) {
		this.payKey = payKey;
	}

	public void setPayPSW(String payPSW) {
		this.payPSW = payPSW;
	}

}
