package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.QueryPayStateResp;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads the state of a payment (801520): PAYSTATE.
 */
public class QueryPayStateRespParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		QueryPayStateResp bean = new QueryPayStateResp();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
