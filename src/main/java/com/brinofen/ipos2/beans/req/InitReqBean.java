/*
 * Builds the request for code 700000 from order type, order number and session values set through
 * setters, preceded by a fixed CHANNEL of "10000", and hands the reply to InitRespParser.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.InitRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

public class InitReqBean extends RequestBean {

	// 订单号
	private String ordNo;
	// 环境信息
	private String orderSession;
	// 订单类型
	private String orderType;

	@Override
	public TextMessageParser getMessageParser() {
		return new InitRespParser();
	}

	public String getOrdNo() {
		return ordNo;
	}

	public String getOrderSession() {
		return orderSession;
	}

	public String getOrderType() {
		return orderType;
	}

	@Override
	public String getRequestKey() {
		return "700000";
	}

	@Override
	public String getRequestStr() {
		// The four tags and four values are matched by index. Fields that were never set go out as
		// null, since no constructor or default fills them.
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[] {
				"CHANNEL", "ORDTYP", "ORDNO", "ORDERSESSION" }, 
				new String[] {"10000",
						orderType, ordNo, orderSession });
	}

	public void setOrdNo(String ordNo) {
		this.ordNo = ordNo;
	}

	public void setOrderSession(String orderSession) {
		this.orderSession = orderSession;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
