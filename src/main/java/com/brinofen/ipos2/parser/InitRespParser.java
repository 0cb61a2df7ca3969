package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.InitRespbean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads the init answer (700000); element names follow InitRespbean's properties.
 */
public class InitRespParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		InitRespbean bean = new InitRespbean();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
