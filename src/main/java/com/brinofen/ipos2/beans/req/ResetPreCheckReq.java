/*
 * Builds the pre-check request for transaction code 801204, which sends only the mobile number
 * under the MBLNO tag, and names ResetPreCheckParser to read the reply.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.ResetPreCheckParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 重置密码-修改密码：预验证信息
 *
 */
public class ResetPreCheckReq extends RequestBean{

	private String mobileNo;

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	
	@Override
	public String getRequestStr() {
		// The message code is a literal here rather than a call to getRequestKey, so both "801204"
		// literals must be changed together.
		return XmlBuildHelper.buildMessage(
				"801204", 
				new String[]{"MBLNO"}, 
				new String[]{mobileNo});
	}
	
	@Override
	public String getRequestKey() {
		return "801204";
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new ResetPreCheckParser();
	}

	@Override
	public String toString() {
		return "ResetPreCheckReq [mobileNo=" + mobileNo + "]";
	}

}
