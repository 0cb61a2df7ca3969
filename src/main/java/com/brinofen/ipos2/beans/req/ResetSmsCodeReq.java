/*
 * Requests an SMS verification code for the password reset under transaction code 801206, sending
 * the mobile number as MBLNO, and reads the reply with GetMessageRespParser.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GetMessageRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 重置密码-获取验证码
 * 
 */
public class ResetSmsCodeReq extends RequestBean {

	private static final long serialVersionUID = 112694414376779061L;
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public String getRequestStr() {
		// The code is a literal here, as in getRequestKey, so both must stay "801206" together.
		return XmlBuildHelper.buildMessage(
				"801206", 
				new String[]{"MBLNO"}, 
				new String[]{mobile});		
	}
	
	@Override
	public String getRequestKey() {
		return "801206";
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new GetMessageRespParser();
	}

}
