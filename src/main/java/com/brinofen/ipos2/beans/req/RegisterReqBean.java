/*
 * Builds the 801100 registration request from a mobile number, SMS code, login password and pay
 * password, all given to the constructor. Both passwords are encrypted each time the message is
 * built, and RegisterRespParser handles the reply.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.RegisterRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 注册请求类
 */
public class RegisterReqBean extends RequestBean {
	private String mobileNumber;
	private String smsCode;
	private String loginPwd;
	private String payPwd;

	/**
	 * The smsPwd argument is stored as smsCode and sent as MSGPSW.
	 */
	public RegisterReqBean(String mobileNumber, String smsPwd, String loginPwd,
			String payPwd) {
		this.mobileNumber = mobileNumber;
		this.smsCode = smsPwd;
		this.loginPwd = loginPwd;
		this.payPwd = payPwd;
	}
	@Override
	public TextMessageParser getMessageParser() {
		return new RegisterRespParser();
	}

	@Override
	public String getRequestKey() {
		return "801100";
	}

	@Override
	public String getRequestStr() {
		// encryptPayPwd returns two strings, sent as PAYPSW and PAYKEY in that order, while the
		// encrypted login password goes out as SVRPSW.
		String[] ret = IPOSApplication.encryptPayPwd(this.payPwd);
		String encLoginPwd = IPOSApplication.encyptLoginPwd(this.loginPwd);
		return XmlBuildHelper.buildMessage(this.getRequestKey(), new String[] {
				"MBLNO", "MSGPSW", "SVRPSW", "PAYPSW", "PAYKEY" }, new String[] {
				this.mobileNumber, this.smsCode, encLoginPwd, ret[0], ret[1] });
	}
}
