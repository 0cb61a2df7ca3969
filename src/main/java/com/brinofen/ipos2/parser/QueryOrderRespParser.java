package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.QueryOrderRespbean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads an order (801410): ORDERNO, ORDERAMT, MERNAME, MERID, MERORDERNO, GOODSDESC, CREATEDATE, CREATETIME, ORDERSESSION.
 */
public class QueryOrderRespParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		QueryOrderRespbean bean = new QueryOrderRespbean();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
