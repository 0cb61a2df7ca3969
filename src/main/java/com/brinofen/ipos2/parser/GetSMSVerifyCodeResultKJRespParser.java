package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.GetSMSVerifyCodeResultKJResp;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads the result of an uploaded SMS answer (801583): MVERIFYFLAG, MVERIFYDESC, MBNKJRNNO, MCHKFALTIMES.
 */
public class GetSMSVerifyCodeResultKJRespParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		GetSMSVerifyCodeResultKJResp bean = new GetSMSVerifyCodeResultKJResp();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
