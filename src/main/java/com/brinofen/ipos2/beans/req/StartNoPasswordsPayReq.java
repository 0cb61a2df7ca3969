package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.StartNoPasswordsPayRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 开通免密支付
 * 
 */
public class StartNoPasswordsPayReq extends RequestBean {
	// 开通_关闭 标识 0-关闭免密支付，1-开通免密支付
	private String oprFlag;
	// 用户限额
	private String userplmt;
	// 动态短信验证码
	private String dynSms;
	// 身份验证信息-支付码
	private String payPsw;
	private String payKey;

	private static final long serialVersionUID = 2430626514219116808L;

	public StartNoPasswordsPayReq() {
	}

	/**
	 * Stores the values as given. payPsw stays plain until getRequestStr encrypts it.
	 */
	public StartNoPasswordsPayReq(String oprFlag, String userplmt,
			String dynSms, String payPsw, String payKey) {
		super();
		this.oprFlag = oprFlag;
		this.userplmt = userplmt;
		this.dynSms = dynSms;
		this.payPsw = payPsw;
		this.payKey = payKey;
	}

	/**
	 * @return the oprFlag
	 */
	public String getOprFlag() {
		return oprFlag;
	}

	/**
	 * @param oprFlag
	 *            the oprFlag to set
	 */
	public void setOprFlag(String oprFlag) {
		this.oprFlag = oprFlag;
	}

	/**
	 * @return the userplmt
	 */
	public String getUserplmt() {
		return userplmt;
	}

	/**
	 * @param userplmt
	 *            the userplmt to set
	 */
	public void setUserplmt(String userplmt) {
		this.userplmt = userplmt;
	}

	/**
	 * @return the dynSms
	 */
	public String getDynSms() {
		return dynSms;
	}

	/**
	 * @param dynSms
	 *            the dynSms to set
	 */
	public void setDynSms(String dynSms) {
		this.dynSms = dynSms;
	}

	/**
	 * @return the payPsw
	 */
	public String getPayPsw() {
		return payPsw;
	}

	/**
	 * @param payPsw
	 *            the payPsw to set
	 */
	public void setPayPsw(String payPsw) {
		this.payPsw = payPsw;
	}

	/**
	 * @return the payKey
	 */
	public String getPayKey() {
		return payKey;
	}

	/**
	 * @param payKey
	 *            the payKey to set
	 */
	public void setPayKey(String payKey) {
		this.payKey = payKey;
	}

	@Override
	public String getRequestStr() {
		// Unlike the reset request, there is no null check here, so payPsw must be set before the
		// request string is built. PAYKEY takes the second element of the encryption result, not
		// the payKey field.
		String[] payPswArr = IPOSApplication.encryptPayPwd(payPsw);
		
		// Names and values pair by position. userplmt goes out under the name USERNPLMT, and the
		// message code is taken from getRequestKey.
		return XmlBuildHelper.buildMessage(
				getRequestKey(), 
				new String[]{"OPRFLG", "USERNPLMT", "DYNSMS", "PAYPSW", "PAYKEY"}, 
				new String[]{oprFlag, userplmt, dynSms, payPswArr[0], payPswArr[1]});
	}

	@Override
	public String getRequestKey() {
		return "801240";
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new StartNoPasswordsPayRespParser();
	}

}
