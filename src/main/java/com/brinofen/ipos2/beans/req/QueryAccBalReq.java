package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.resp.QueryAccBalResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

import java.util.Map;

/**
 * Asks for the account balance of the paying user (801230). The answer gives DRWTOLBAL,
 * DRWFRZBAL and STLBAL in fen.
 */
public class QueryAccBalReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	@Override
	public String getRequestKey() {
		return "801230";
	}

	@Override
	public String getRequestStr() {
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[] { "MBLNO" },
				new String[] { IPOSApplication.STORE_BEAN.MobilePhone });
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new TextMessageParser() {
			@Override
			public ResponseBean parser(String xml) {
				QueryAccBalResp bean = new QueryAccBalResp();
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
