package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.QueryCVV2KeyResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

import java.util.Map;

/**
 * Asks for the public key that encrypts a card's CVV2 and expiry date (801590), for one bank and
 * card type. The answer gives QUICKPUBKEY.
 */
public class QueryCVV2KeyReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	private String bankNo;
	private String cardType;

	public QueryCVV2KeyReq(String bankNo, String cardType) {
		this.bankNo = bankNo;
		this.cardType = cardType;
	}

	@Override
	public String getRequestKey() {
		return "801590";
	}

	@Override
	public String getRequestStr() {
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[] { "BNKNO", "CRDTYPE" },
				new String[] { bankNo, cardType });
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new TextMessageParser() {
			@Override
			public ResponseBean parser(String xml) {
				QueryCVV2KeyResp bean = new QueryCVV2KeyResp();
				Map body = readMessage(xml, bean);
				if (body == null) {
					return null;
				}
				fill(bean, body);
				return bean;
			}
		};
	}
}
