package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.GetAuthenticaTelResp;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads the authentication numbers (701001): CMCC, TELECOM, UNICOM.
 */
public class GetTelRespParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		GetAuthenticaTelResp bean = new GetAuthenticaTelResp();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
