package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads the answer to the registration (801100): its code and error text.
 */
public class RegisterRespParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		ResponseBean bean = new ResponseBean();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
