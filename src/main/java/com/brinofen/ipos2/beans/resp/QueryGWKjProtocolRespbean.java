/*
 * Holds eight String fields of a protocol query response on top of ResponseBean, with plain
 * accessors and a toString, and no conversion of the values.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

public class QueryGWKjProtocolRespbean extends ResponseBean {
	/**
	 * Fixed serialization version; altering it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Codes are stored exactly as given, with no check against the values listed in these
	 * comments.
	 */
	private String bindFlag; // 当前E通道卡号是否有绑定协议是否有维护签约 // (Y 是 N否 )
	private String bnkNo; // 银行编号
	private String bankName; // 银行名称
	private String bnkAgrcd; // 返回银行协议号
	private String crdType; // 当前银行卡卡类型（ C 信用卡 D借记卡）
	private String usrCnm; // 持卡人姓名
	private String idTyp; // 证件类型01-身份证
	private String idNo; // 证件号码

	public String getBankName() {
		return bankName;
	}

	public String getBindFlag() {
		return bindFlag;
	}

	public String getBnkAgrcd() {
		return bnkAgrcd;
	}

	public String getBnkNo() {
		return bnkNo;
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

	public void setBindFlag(String bindFlag) {
		this.bindFlag = bindFlag;
	}

	public void setBnkAgrcd(String bnkAgrcd) {
		this.bnkAgrcd = bnkAgrcd;
	}

	public void setBnkNo(String bnkNo) {
		this.bnkNo = bnkNo;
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
		// Prints all eight fields in declaration order, with null for any unset one.
		return "QueryGWKjProtocolRespbean [bindFlag=" + bindFlag + ", bnkNo=" + bnkNo + ", bankName=" + bankName
				+ ", bnkAgrcd=" + bnkAgrcd + ", crdType=" + crdType + ", usrCnm=" + usrCnm + ", idTyp=" + idTyp
				+ ", idNo=" + idNo + "]";
	}

}
