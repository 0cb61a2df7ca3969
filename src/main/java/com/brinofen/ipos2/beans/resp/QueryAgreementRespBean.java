/*
 * Holds eight String fields of an agreement query response on top of ResponseBean, with plain
 * accessors and a toString; nothing converts or checks the values.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

public class QueryAgreementRespBean extends ResponseBean {
	/**
	 * Flag and type codes stay as raw text, so callers compare strings themselves, and any value
	 * outside the codes noted here is stored unchanged.
	 */
	private String bindFlag; // 当前E通道卡号是否有绑定协议是否有维护签约 // (Y 是 N否 )
	private String bankNo; // 银行编号
	private String bankName; // 银行名称
	private String bankAgrCd; // 银行协议号
	private String cardType; // 银行卡类型 01 借记卡 02 信用卡
	private String userName; // 用户姓名
	private String idType; // 证件类型
	private String idNo; // 证件号码

	/**
	 * Getters return null for any field that was never set.
	 */
	public String getBankAgrCd() {
		return bankAgrCd;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public String getBindFlag() {
		return bindFlag;
	}

	public String getCardType() {
		return cardType;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getIdType() {
		return idType;
	}

	public String getUserName() {
		return userName;
	}

	public void setBankAgrCd(String bankAgrCd) {
		this.bankAgrCd = bankAgrCd;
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

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// Prints all eight fields in declaration order; unset ones appear as null.
		return "QueryAgreementRespBean [bindFlag=" + bindFlag + ", bankNo=" + bankNo + ", bankName=" + bankName
				+ ", bankAgrCd=" + bankAgrCd + ", cardType=" + cardType + ", userName=" + userName + ", idType="
				+ idType + ", idNo=" + idNo + "]";
	}

}
