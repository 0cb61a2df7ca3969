/*
 * Serializable record of one bank binding from a quick-payment protocol query: bind flag, bank
 * number and name, bnkAgrcd, card type, usrCnm, idTyp and idNo. All fields are strings with plain
 * getters and setters and no checks.
 */
package com.brinofen.ipos2.beans;

import java.io.Serializable;

/**
 * 快捷协议查询的银行信息
 * 
 */
public class QueryGWKJProtocolInfo implements Serializable {
	/**
	 * Fixed at 1L; deserialization depends on this value staying the same.
	 */
	private static final long serialVersionUID = 1L;

	private String bindFlag;
	private String bankNo;
	private String bankName;
	private String bnkAgrcd;
	private String crdType;
	private String usrCnm;
	private String idTyp;
	private String idNo;

	public String getBankName() {
		return bankName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public String getBindFlag() {
		return bindFlag;
	}

	public String getBnkAgrcd() {
		return bnkAgrcd;
	}

	public String getCrdType() {
		return crdType;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getIdTyp() {
		return idTyp;
	}

	public String getUsrCnm() {
		return usrCnm;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public void setBindFlag(String bindFlag) {
		this.bindFlag = bindFlag;
	}

	public void setBnkAgrcd(String bnkAgrcd) {
		this.bnkAgrcd = bnkAgrcd;
	}

	public void setCrdType(String crdType) {
		this.crdType = crdType;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setIdTyp(String idTyp) {
		this.idTyp = idTyp;
	}

	public void setUsrCnm(String usrCnm) {
		this.usrCnm = usrCnm;
	}

	@Override
	public String toString() {
		// The printed label is QueryGWKJBankInfo, not the class name, so log searches must use
		// that text.
		return "QueryGWKJBankInfo [bindFlag=" + bindFlag + ", bankNo=" + bankNo
				+ ", bankName=" + bankName + ", bnkAgrcd=" + bnkAgrcd
				+ ", crdType=" + crdType + ", usrCnm=" + usrCnm + ", idTyp="
				+ idTyp + ", idNo=" + idNo + "]";
	}

}
