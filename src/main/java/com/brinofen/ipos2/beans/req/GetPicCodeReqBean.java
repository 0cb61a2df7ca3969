/*
 * Builds the request for code 703010, sending the picture code and SMS type given to the
 * constructor or the setters as PICCODE and SMSTYPE, and hands the reply to GetPicCodeRespParser.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GetPicCodeRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 下载PIC
 */
public class GetPicCodeReqBean extends RequestBean
{
	private String picCode;
	private String smstype;
	
	public GetPicCodeReqBean(String picCode, String smstype)
	{
		super();
		this.picCode = picCode;
		this.smstype = smstype;
	}
	
	@Override
	public TextMessageParser getMessageParser()
	{
		return new GetPicCodeRespParser();
	}

	public String getPicCode() {
		return picCode;
	}

	@Override
	public String getRequestKey()
	{
		return "703010";
	}

	@Override
	public String getRequestStr()
	{
		// Values are read at call time, so a setter used after construction changes the next
		// message.
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[]
		{ "PICCODE","SMSTYPE" }, new String[]
		{ picCode ,smstype});
	}

	public String getSmstype() {
		return smstype;
	}

	public void setPicCode(String picCode) {
		this.picCode = picCode;
	}

	public void setSmstype(String smstype) {
		this.smstype = smstype;
	}

}
