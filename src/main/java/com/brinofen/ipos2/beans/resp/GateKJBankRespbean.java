/*
 * Describes one bank supported for gateway quick payment: bank number and name plus several flag
 * fields, each a string such as "0" or "1". Nothing in this class checks or converts them, so any
 * value the setters receive is kept and returned unchanged.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 网关快捷支付所支持的银行信息
 * 
 */
public class GateKJBankRespbean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 银行编号
	 */
	private String bankNo;
	/**
	 * 银行名称
	 */
	private String bankName;
	/**
	 * 是否支持快捷支付 0 1
	 */
	private String signFlag;
	/**
	 * 0 信用卡 1 储蓄卡
	 */
	private String crdType;
	/**
	 * 发短信方式 2 下游发短信 1 上游发
	 */
	private String smsType;
	/**
	 * 是否签约 0 1
	 */
	private String signCVV;
	/**
	 * 是否需要输入有效期 0 1
	 */
	private String signExpdt;
	/**
	 * 是否需要输入限额 0 1
	 */
	private String lmtAmt;

	public String getBankName() {
		return bankName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public String getCrdType() {
		return crdType;
	}

	public String getLmtAmt() {
		return lmtAmt;
	}

	public String getSignCVV() {
		return signCVV;
	}

	public String getSignExpdt() {
		return signExpdt;
	}

	public String getSignFlag() {
		return signFlag;
	}

	public String getSmsType() {
		return smsType;
	}

	/**
	 * Setters store values as given, including null or empty strings.
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public void setCrdType(String crdType) {
		this.crdType = crdType;
	}

	public void setLmtAmt(String lmtAmt) {
		this.lmtAmt = lmtAmt;
	}

	public void setSignCVV(String signCVV) {
		this.signCVV = signCVV;
	}

	public void setSignExpdt(String signExpdt) {
		this.signExpdt = signExpdt;
	}

	public void setSignFlag(String signFlag) {
		this.signFlag = signFlag;
	}

	public void setSmsType(String smsType) {
		this.smsType = smsType;
	}

	@Override
	public String toString() {
		// The printed label is GateKJBankInfo, not the class name, so log output for this bean
		// carries that label.
		return "GateKJBankInfo [bankNo=" + bankNo + ", bankName=" + bankName
				+ ", signFlag=" + signFlag + ", crdType=" + crdType
				+ ", smsType=" + smsType + ", signCVV=" + signCVV
				+ ", signExpdt=" + signExpdt + ", lmtAmt=" + lmtAmt + "]";
	}

}
