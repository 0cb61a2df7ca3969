/*
 * Builds request 801202, which checks a phone number and pay password and is answered through
 * CheckPayPasswordsRespParser. phoneNo and payPsw are read each time getRequestStr runs, and the
 * password is encrypted afresh on every call.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.CheckPayPasswordsRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

public class CheckPayPasswordsReq extends RequestBean {

	private static final long serialVersionUID = -2197512285807906150L;

	/*手机号*/
	private String phoneNo;
	/*支付密码*/
	private String payPsw;
	
	/*动态密码*/
	private String payKey;
	public String getPayKey() {
		return payKey;
	}

	public void setPayKey(String payKey) {
		this.payKey = payKey;
	}

	public CheckPayPasswordsReq() {
		super();
	}

	
	@Override
	public String getRequestKey() {
		return "801202";
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new CheckPayPasswordsRespParser();
	}

	@Override
	public String getRequestStr() {
		// encryptPayPwd returns a pair: element 0 fills PAYPSW and element 1 fills PAYKEY. The
		// PAYKEY value therefore comes from this pair, not from the payKey field.
		String[] data = IPOSApplication.encryptPayPwd(payPsw);
		
		String[] fileds = new String[] { "MBLNO", "PAYPSW","PAYKEY" };
		String[] text = new String[] { phoneNo, data[0],data[1] };
		return XmlBuildHelper.buildMessage(getRequestKey(), fileds, text);
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getPayPsw() {
		return payPsw;
	}

	public void setPayPsw(String payPsw) {
		this.payPsw = payPsw;
	}

	@Override
	public String toString() {
		// The password prints as asterisks, and as null only when unset, so logs show whether it
		// was set without showing it.
		return "CheckPayPasswordsReq [phoneNo=" + phoneNo + ", payPsw=" + (payPsw == null ? null : "******") + ", payKey=" + payKey + "]";
	}

}
