package com.brinofen.ipos2.parser;

import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.QueryKJBankListResp;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the quick-pay banks (801210): AMTLMT, RECNUM ... and one QPREC record a bank (element names of KJRecItem).
 */
public class QueryKJBankListParser extends TextMessageParser {
	@Override
	public ResponseBean parser(String xml) {
		QueryKJBankListResp bean = new QueryKJBankListResp();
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
