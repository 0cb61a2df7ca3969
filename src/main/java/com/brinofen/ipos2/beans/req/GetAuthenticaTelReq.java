/*
 * Builds request 701001, whose reply GetTelRespParser reads. The class has no fields, so every
 * instance builds the same message.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GetTelRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

public class GetAuthenticaTelReq extends RequestBean {

	@Override
	public TextMessageParser getMessageParser() {
		return new GetTelRespParser();
	}
	
	@Override
	public String getRequestKey() {
		return "701001";
	}

	@Override
	public String getRequestStr() {
		// Both arrays are null, so buildMessage gets only the request key and no field tags.
		String[] fileds = null;

		String[] text = null;
		
		return XmlBuildHelper.buildMessage(getRequestKey(), fileds, text );
	}
}
