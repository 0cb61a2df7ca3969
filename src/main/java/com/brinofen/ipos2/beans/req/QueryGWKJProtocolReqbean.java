/*
 * Builds an 801222 request with a mobile number, bank card number, bank code and card type, and
 * reads the order number from the shared STORE_BEAN when the message is built. It uses the same
 * service code as QueryAgreementReqBean, but orders the elements differently and returns
 * QueryGWKjProtocolRespParser for the reply. The setters only fill fields, and getRequestStr reads
 * those fields in its fixed element order.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.QueryGWKjProtocolRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 查询是否使用过该卡
 */
public class QueryGWKJProtocolReqbean extends RequestBean {

	private static final long serialVersionUID = 1L;

	private String mobile;              //手机号
	private String bnkCrdNo;            //银行卡号
	private String ordNo; 				//订单号
	private String bankNo;				//银行编码
	private String crdType; //银行卡类型

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getOrdNo() {
		return ordNo;
	}

	public void setOrdNo(String ordNo) {
		this.ordNo = ordNo;
	}

	public String getBnkCrdNo() {
		return bnkCrdNo;
	}

	public void setBnkCrdNo(String bnkCrdNo) {
		this.bnkCrdNo = bnkCrdNo;
	}

	@Override
	public String toString() {
		return "QueryGWKJProtocolReqbean [mobile=" + mobile + ", bnkCrdNo=" + bnkCrdNo + ", ordNo=" + ordNo + ", bankNo=" + bankNo + ", crdType=" + crdType + "]";
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCrdType() {
		return crdType;
	}
	public void setCrdType(String crdType) {
		this.crdType = crdType;
	}
	@Override
	public TextMessageParser getMessageParser() {
		return new QueryGWKjProtocolRespParser();
	}

	@Override
	public String getRequestKey() {
		return "801222";
	}

	@Override
	public String getRequestStr() {
		// ORDNO always comes from STORE_BEAN's order, whatever setOrdNo stored.
		return XmlBuildHelper.buildMessage(this.getRequestKey(),
				new String[] { "MBLNO", "BNKCRDNO", "ORDNO", "BNKNO" , "CRDTYPE"},
				new String[] { this.mobile, this.bnkCrdNo, IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId(), this.bankNo, this.crdType});
	}
}
