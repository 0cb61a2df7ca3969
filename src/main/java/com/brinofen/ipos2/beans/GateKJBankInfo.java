/*
 * Serializable record of one bank card for quick payment: bank number and name, sign flag, card
 * type, SMS type, sign CVV, sign expiry and limit amount. Every field is text with a plain getter
 * and setter, so no format or range is checked here.
 */
package com.brinofen.ipos2.beans;

import java.io.Serializable;

/**
 * 快捷银行卡VO
 * 
 */
public class GateKJBankInfo implements Serializable {
	/**
	 * Fixed version id; changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 5850257006690055687L;

	private String bankNo;
	
	private String bankName;
	
	private String signFlag;
	
	private String cardType;
	private String smsType;
	
	private String signCVV;
	private String signExpdt;
	/**
	 * Kept as a string, so any numeric use needs parsing first.
	 */
	private String lmtAmt;

	public String getBankName() {
		return bankName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public String getCardType() {
		return cardType;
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

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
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
		// Prints every field in declaration order.
		return "GateKJBankInfo [bankNo=" + bankNo + ", bankName=" + bankName
				+ ", signFlag=" + signFlag + ", cardType=" + cardType
				+ ", smsType=" + smsType + ", signCVV=" + signCVV
				+ ", signExpdt=" + signExpdt + ", lmtAmt=" + lmtAmt + "]";
	}

	
}
