/*
 * Builds request 801600, which sends a phone number, SMS code and SMS use type for checking; the
 * reply is parsed by CheckSmsCodeParser.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.CheckSmsCodeParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

public class CheckSmsCodeReq extends RequestBean {

	private String mblNo;
	private String msgCode;
	private String useType;

	/**
	 * 短信类型
	 */
	public String getUseType() {
		return useType;
	}

	/**
	 * 短信类型
	 */
	public void setUseType(String useType) {
		this.useType = useType;
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new CheckSmsCodeParser();
	}

	@Override
	public String getRequestKey() {
		return "801600";
	}

	@Override
	public String getRequestStr() {
		// Names and values pair up by position, so MBLNO takes mblNo, MSGPSW takes msgCode and
		// USETYP takes useType. Reordering one array without the other would send values under the
		// wrong tags.
		String[] fileds = new String[] { "MBLNO", "MSGPSW", "USETYP" };
		String[] text = new String[] { mblNo, msgCode, useType };
		return XmlBuildHelper.buildMessage(getRequestKey(), fileds, text);
	}

	public String getMblNo() {
		return mblNo;
	}

	public void setMblNo(String mblNo) {
		this.mblNo = mblNo;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	@Override
	public String toString() {
		return "CheckSmsCodeReq [mblNo=" + mblNo + ", msgCode=" + msgCode + ", useType=" + useType + "]";
	}
}
