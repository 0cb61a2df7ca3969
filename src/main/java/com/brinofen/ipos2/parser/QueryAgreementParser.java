package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.QueryAgreementRespBean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.Map;

/**
 * Reads a signed quick-pay agreement (801222): BANKAGRCD, BANKNAME, BANKNO, BINDFLAG, CARDTYPE, IDNO, IDTYPE, USERNAME.
 */
public class QueryAgreementParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		QueryAgreementRespBean bean = new QueryAgreementRespBean();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		return bean;
	}
}
