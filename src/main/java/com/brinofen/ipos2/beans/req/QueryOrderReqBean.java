/*
 * Builds the 801410 order status request, sending one ORDERSESSION element. Its value is fixed in
 * the constructor because the class has no setter. QueryOrderRespParser handles the reply.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.QueryOrderRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 查询订单状态请求
 */
public class QueryOrderReqBean extends RequestBean {

	private String orderSession;

	public QueryOrderReqBean(String orderSession) {
		this.orderSession = orderSession;
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new QueryOrderRespParser();
	}

	@Override
	public String getRequestKey() {
		return "801410";
	}

	@Override
	public String getRequestStr() {
		return XmlBuildHelper.buildMessage(this.getRequestKey(),
				new String[] { "ORDERSESSION" },
				new String[] { this.orderSession });
	}
}
