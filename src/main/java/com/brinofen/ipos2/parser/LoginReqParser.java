package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.LoginRespBean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the login answer (801200): the account (element names of LoginRespBean) and one QPREC record a bound card.
 */
public class LoginReqParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		LoginRespBean bean = new LoginRespBean();
		Map body = readMessage(xml, bean);
		if (body == null) {
			return null;
		}
		fill(bean, body);
		ArrayList items = new ArrayList();
		for (Object record : getRecords(body, "QPREC")) {
			KJRecItem item = new KJRecItem();
			fill(item, (Map) record);
			items.add(item);
		}
		bean.setKtRecItems(items);
		return bean;
	}
}
