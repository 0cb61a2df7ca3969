/*
 * Builds the request for code 800000 from six order and card values set through setters, led by a
 * fixed CHANNEL value, and InitAndLoginRespParser reads the reply. Compared with the InitReqBean
 * request, it sends the same first four tags and then adds AGRNO, ORDDT and CRDTYPE.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.InitAndLoginRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 初始化请求
 */
public class InitAndLoginReqBean extends RequestBean {

	// 协议号
	private String agrNo;
	// 卡种类
	private String cardType;
	// 订单号
	private String ordNo;
	// 订单日期
	private String orderDate;
	// 环境信息
	private String orderSession;
	// 订单类型
	private String orderType;

	public String getAgrNo() {
		return agrNo;
	}

	public String getCardType() {
		return cardType;
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new InitAndLoginRespParser();
	}

	public String getOrdNo() {
		return ordNo;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getOrderSession() {
		return orderSession;
	}

	public String getOrderType() {
		return orderType;
	}

	@Override
	public String getRequestKey() {
		return "800000";
	}

	@Override
	public String getRequestStr() {
		// Names and values are paired by index, with the literal "10000" in slot 0 for CHANNEL.
		// orderDate goes out under ORDDT and agrNo under AGRNO. Any field left unset is passed as
		// null.
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[] {
				"CHANNEL", "ORDTYP", "ORDNO", "ORDERSESSION", "AGRNO",
				"ORDDT", "CRDTYPE" }, 
				new String[] {"10000",
								orderType, ordNo, orderSession, agrNo, orderDate, cardType });
	}

	public void setAgrNo(String agrNo) {
		this.agrNo = agrNo;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setOrdNo(String ordNo) {
		this.ordNo = ordNo;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderSession(String orderSession) {
		this.orderSession = orderSession;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
