/*
 * Builds the login request for code 801200. Every message carries the order number and type read
 * from IPOSApplication.STORE_BEAN.orderBean plus the limit query flag. The SMS and pay passwords
 * are added only when a pay password is set, and LoginReqParser reads the reply.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.LoginReqParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 登陆
 */
public class LoginReqBean extends RequestBean {

	private static final long serialVersionUID = -3116407088100341584L;

	// 短信密码
	private String msgPw;
	// 支付密码
	private String payPsw;
	//查询限额
	private String qryLmtAmtFlg = "1";

	@Override
	public TextMessageParser getMessageParser() {
		return new LoginReqParser();
	}

	public String getMsgPw() {
		return msgPw;
	}

	public String getPayPsw() {
		return payPsw;
	}

	public String getQryLmtAmtFlg() {
		return qryLmtAmtFlg;
	}

	@Override
	public String getRequestKey() {
		return "801200";
	}

	@Override
	public String getRequestStr() {
		// A null or empty payPsw sends only three tags, so msgPw is left out even when it is set.
		// qryLmtAmtFlg is "1" unless changed through its setter.
		if (payPsw == null || "".equals(payPsw)) {
			return XmlBuildHelper.buildMessage(getRequestKey(), new String[] {
					"ORDNO", "ORDTYP", "QRYLMTAMTFLG" }, new String[] {
					IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId(),
					IPOSApplication.STORE_BEAN.orderBean.getOrderType(),
					qryLmtAmtFlg });
		}
		// Element 0 of the encrypted result goes out as PAYPSW and element 1 as PAYKEY.
		String[] arr = IPOSApplication.encryptPayPwd(payPsw);
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[] {
				"ORDNO", "ORDTYP", "MSGPSW", "PAYPSW", "PAYKEY",
				"QRYLMTAMTFLG" }, new String[] {
				IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId(),
				IPOSApplication.STORE_BEAN.orderBean.getOrderType(), msgPw,
				arr[0], arr[1], qryLmtAmtFlg });
	}

	public void setMsgPw(String msgPw) {
		this.msgPw = msgPw;
	}

	public void setPayPsw(String payPsw) {
		this.payPsw = payPsw;
	}

	public void setQryLmtAmtFlg(String qryLmtAmtFlg) {
		this.qryLmtAmtFlg = qryLmtAmtFlg;
	}

}
