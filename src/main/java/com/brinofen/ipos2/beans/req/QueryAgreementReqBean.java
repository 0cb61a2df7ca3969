/*
 * Builds the 801222 request that sends a mobile number, bank card number, bank code and card type,
 * together with the current order number read from the shared STORE_BEAN. QueryAgreementParser
 * handles the reply. Fields left unset are passed to the message builder as null.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.QueryAgreementParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 查询商户是否和银行协议
 */
public class QueryAgreementReqBean extends RequestBean {
	private String ordBo;
	private String mobileNo;
	private String bankNo;
	private String bankCardNo;
	private String cardType;

	@Override
	public TextMessageParser getMessageParser() {
		return new QueryAgreementParser();
	}

	@Override
	public String getRequestStr() {
		// Elements go in the order MBLNO, BNKCRDNO, BNKNO, CRDTYPE, ORDNO. ORDNO comes from the
		// shared order at build time, not from a field.
		return XmlBuildHelper.buildMessage(this.getRequestKey(),
				new String[] { "MBLNO", "BNKCRDNO", "BNKNO", "CRDTYPE",
						"ORDNO" }, new String[] { this.mobileNo,
						this.bankCardNo, this.bankNo, this.cardType,
						IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId() });
	}

	@Override
	public String getRequestKey() {
		return "801222";
	}

	public String getOrdBo() {
		return ordBo;
	}

	public void setOrdBo(String ordBo) {
		this.ordBo = ordBo;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
}
