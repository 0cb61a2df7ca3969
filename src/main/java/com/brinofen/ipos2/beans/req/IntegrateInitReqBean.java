/*
 * Builds the request for code 810000 with the order fields, adding an encrypted pay password only
 * when one is available. getRequestStr first lets a non-null usePayPsw in the shared
 * IPOSApplication.STORE_BEAN replace the paypsw field. It then chooses a four-tag or six-tag
 * message, and IntegrateInitParser reads the reply.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.IntegrateInitParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

public class IntegrateInitReqBean extends RequestBean {

	// 订单号
	private String ordNo;
	// 环境信息
	private String orderSession;
	// 订单类型
	private String orderType;

	// 支付密码
	private String paypsw;

	// 是否重新鉴权
	private String rrcflg;

	// 支付KEY
	private String paykey;

	@Override
	public TextMessageParser getMessageParser() {
		return new IntegrateInitParser();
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

	public String getPaykey() {
		return paykey;
	}

	public String getPaypsw() {
		return paypsw;
	}

	@Override
	public String getRequestKey() {
		return "810000";
	}

	@Override
	public String getRequestStr() {
		// The store's value wins over setPaypsw and overwrites the field, so after one call the
		// bean keeps the store's password. An empty string in the store still replaces a set
		// password and leads to the short message.
		if (IPOSApplication.STORE_BEAN != null) {
			if (IPOSApplication.STORE_BEAN.usePayPsw != null) {
				paypsw = IPOSApplication.STORE_BEAN.usePayPsw;
			}
		}

		if (paypsw == null || paypsw.equals("")) {
			return XmlBuildHelper.buildMessage(getRequestKey(), new String[] {
					"CHANNEL", "ORDTYP", "ORDNO", "ORDERSESSION" }, 
				new String[] {"10000", orderType, ordNo, orderSession });
		}
		// encryptPayPwd returns an array whose element 1 is sent as PAYKEY and element 0 as
		// PAYPSW, the same pairing LoginReqBean uses.
		String[] arr = IPOSApplication.encryptPayPwd(paypsw);
		return XmlBuildHelper.buildMessage(getRequestKey(),
				new String[] { "CHANNEL", "ORDTYP", "ORDNO", "ORDERSESSION",
						"PAYKEY", "PAYPSW  " }, 
				new String[] {"10000", orderType, ordNo, orderSession, arr[1], arr[0] });
	}

	public String getRrcflg() {
		return rrcflg;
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

	public void setPaykey(String paykey) {
		this.paykey = paykey;
	}

	public void setPaypsw(String paypsw) {
		this.paypsw = paypsw;
	}

	public void setRrcflg(String rrcflg) {
		this.rrcflg = rrcflg;
	}
}
