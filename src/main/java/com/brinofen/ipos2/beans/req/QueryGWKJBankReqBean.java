package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.GateKJBankInfo;
import com.brinofen.ipos2.beans.resp.QueryGWKJBankRespbean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * Asks which banks take gateway quick payments (801220). The answer holds one BANKREC record a
 * bank and card type: BANKNO, BANKNAME, CARDTYPE, LMTAMT, SIGNFLAG, SIGNCVV, SIGNEXPDT, SMSTYPE.
 */
public class QueryGWKJBankReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	@Override
	public String getRequestKey() {
		return "801220";
	}

	@Override
	public String getRequestStr() {
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[0], new String[0]);
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new TextMessageParser() {
			@Override
			public ResponseBean parser(String xml) {
				QueryGWKJBankRespbean bean = new QueryGWKJBankRespbean();
				Map body = readMessage(xml, bean);
				if (body == null) {
					return null;
				}
				ArrayList infos = new ArrayList();
				for (Object record : getRecords(body, "BANKREC")) {
					GateKJBankInfo info = new GateKJBankInfo();
					fill(info, (Map) record);
					infos.add(info);
				}
				bean.setGateKJBankInfos(infos);
				return bean;
			}
		};
	}
}
