package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.QueryGWKjProtocolRespbean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads a gateway quick-pay agreement (801222): BNKAGRCD, BANKNAME, BNKNO, BINDFLAG, CRDTYPE, IDNO, IDTYP, USRCNM.
 */
public class QueryGWKjProtocolRespParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		QueryGWKjProtocolRespbean bean = new QueryGWKjProtocolRespbean();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
