/*
 * Builds the 801520 pay state query from the shared STORE_BEAN order, sending its order number as
 * ORDNO and its order date as CREDT. QueryPayStateRespParser handles the reply.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.QueryPayStateRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**主动查询订单以便获取支付状态
 */
public class QueryPayStateReq extends RequestBean {

	
	@Override
	public TextMessageParser getMessageParser() {
		return new QueryPayStateRespParser();
	}
	
	@Override
	public String getRequestKey() {
		return "801520";
	}

	@Override
	public String getRequestStr() {
		// The service code is written here as a literal rather than taken from getRequestKey, so
		// both places must change together.
		return XmlBuildHelper.buildMessage("801520",
				new String[] { "ORDNO","CREDT"},
				new String[] {IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId(),
				IPOSApplication.STORE_BEAN.orderBean.getOrderDate()} 
		);
	}
}
