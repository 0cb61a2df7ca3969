package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.InitAndLoginRespbean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads the init-and-login answer (800000); element names follow InitAndLoginRespbean's properties.
 */
public class InitAndLoginRespParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		InitAndLoginRespbean bean = new InitAndLoginRespbean();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
