/*
 * Holds the response data of a combined initialisation and login call as flat string fields: order
 * details, client version data, user identity, password-free payment flags and limits, bound-card
 * and signing details, and one KJRecItem reference. It extends ResponseBean, so these fields sit
 * alongside whatever that base type carries. Every field is reached through its getter and setter,
 * and ktRecItems can also be used directly because it is public. A new instance starts with isReg
 * true and canReg "1". toString builds a one-line summary of most fields.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

public class InitAndLoginRespbean extends ResponseBean {
	/**
	 * Every String field below starts as null and stays null until its setter runs. No setter
	 * checks, trims or converts its argument, so values pass through exactly as the caller gave
	 * them.
	 */
	private String orDamt;// 订单金额
	private String orDdt; // 订单日期
	private String ordNo; // 订单号
	private String payWay; // 支付方式
	private String existNew;
	private String newVerUrl;
	private String isBind;
	private String mblNo; // 手机号码
	private String idNo; // 证件号码
	private String usrcnm;
	private String relflg;
	private String payPswDsts;
	private String sessionId;
	private String userNpflg;
	private String sysNplmt;
	private String userNpbal;
	private String sysNpflg;
	private String bindType;
	private String bnkNo;
	private String bnkNm;
	private String bnkAgrcd;
	private String bnkMblNo;
	private String crdNo;
	private String bindFlag;
	private String signFlg;
	private String dftCrd;
	private String crdType;
	private String supCrdTyp;
	private String mcaktFlag;
	private String smsTyp;
	private String cnlsts;
	private String signDt;
	private String signExpDt;
	private String signCvv;

	/**
	 * The false initializer runs first, but the constructor then sets the field to true. A freshly
	 * built instance therefore reports isReg() as true until setReg(false) is called.
	 */
	private boolean isReg = false;
	private String sysDate;
	/**
	 * The initializer and the constructor both set the same value "1", so getCanReg() returns "1"
	 * until setCanReg replaces it. setCanReg(null) leaves it null.
	 */
	private String canReg = "1";
	private String prompt;

	/**
	 * The field is public, so code can read or replace it without the accessors. A value assigned
	 * directly is the one getKtRecItems later returns. It is null until something assigns it.
	 */
	public KJRecItem ktRecItems;

	/**
	 * The constructor runs after the field initializers, so its assignments are the values a new
	 * instance ends up with.
	 */
	public InitAndLoginRespbean() {
		isReg = true;
		 canReg = "1";
	}

	public String getBindFlag() {
		return bindFlag;
	}

	public String getBindType() {
		return bindType;
	}

	public String getBnkAgrcd() {
		return bnkAgrcd;
	}
	
	public String getBnkMblNo() {
		return bnkMblNo;
	}
	public String getBnkNm() {
		return bnkNm;
	}
	public String getBnkNo() {
		return bnkNo;
	}

	public String getCanReg() {
		return canReg;
	}
	public String getCnlsts() {
		return cnlsts;
	}

	public String getCrdNo() {
		return crdNo;
	}
	public String getCrdType() {
		return crdType;
	}
	public String getDftCrd() {
		return dftCrd;
	}

	public String getExistNew() {
		return existNew;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getIsBind() {
		return isBind;
	}
	
	/**
	 * Returns the same object held in the public field, not a copy. Changes made through the
	 * returned reference are seen by every holder of this bean.
	 */
	public KJRecItem getKtRecItems() {
		return ktRecItems;
	}

	public String getMblNo() {
		return mblNo;
	}
	public String getMcaktFlag() {
		return mcaktFlag;
	}

	public String getNewVerUrl() {
		return newVerUrl;
	}

	public String getOrDamt() {
		return orDamt;
	}

	public String getOrDdt() {
		return orDdt;
	}
	public String getOrdNo() {
		return ordNo;
	}

	public String getPayPswDsts() {
		return payPswDsts;
	}

	public String getPayWay() {
		return payWay;
	}

	public String getPrompt() {
		return prompt;
	}
	
	public String getRelflg() {
		return relflg;
	}
	public String getSessionId() {
		return sessionId;
	}

	public String getSignCvv() {
		return signCvv;
	}
	
	public String getSignDt() {
		return signDt;
	}
	public String getSignExpDt() {
		return signExpDt;
	}

	public String getSignFlg() {
		return signFlg;
	}

	public String getSmsTyp() {
		return smsTyp;
	}

	public String getSupCrdTyp() {
		return supCrdTyp;
	}

	public String getSysDate() {
		return sysDate;
	}
	public String getSysNpflg() {
		return sysNpflg;
	}

	public String getSysNplmt() {
		return sysNplmt;
	}

	public String getUserNpbal() {
		return userNpbal;
	}

	public String getUserNpflg() {
		return userNpflg;
	}

	public String getUsrcnm() {
		return usrcnm;
	}

	/**
	 * A boolean getter named isReg and the setter setReg together form a bean property called reg,
	 * not isReg.
	 */
	public boolean isReg() {
		return isReg;
	}

	public void setBindFlag(String bindFlag) {
		this.bindFlag = bindFlag;
	}

	public void setBindType(String bindType) {
		this.bindType = bindType;
	}

	public void setBnkAgrcd(String bnkAgrcd) {
		this.bnkAgrcd = bnkAgrcd;
	}

	public void setBnkMblNo(String bnkMblNo) {
		this.bnkMblNo = bnkMblNo;
	}

	public void setBnkNm(String bnkNm) {
		this.bnkNm = bnkNm;
	}

	public void setBnkNo(String bnkNo) {
		this.bnkNo = bnkNo;
	}

	public void setCanReg(String canReg) {
		this.canReg = canReg;
	}

	public void setCnlsts(String cnlsts) {
		this.cnlsts = cnlsts;
	}
	public void setCrdNo(String crdNo) {
		this.crdNo = crdNo;
	}

	public void setCrdType(String crdType) {
		this.crdType = crdType;
	}

	public void setDftCrd(String dftCrd) {
		this.dftCrd = dftCrd;
	}
	public void setExistNew(String existNew) {
		this.existNew = existNew;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}

	public void setKtRecItems(KJRecItem ktRecItems) {
		this.ktRecItems = ktRecItems;
	}

	public void setMblNo(String mblNo) {
		this.mblNo = mblNo;
	}

	public void setMcaktFlag(String mcaktFlag) {
		this.mcaktFlag = mcaktFlag;
	}

	public void setNewVerUrl(String newVerUrl) {
		this.newVerUrl = newVerUrl;
	}

	public void setOrDamt(String orDamt) {
		this.orDamt = orDamt;
	}

	public void setOrDdt(String orDdt) {
		this.orDdt = orDdt;
	}

	public void setOrdNo(String ordNo) {
		this.ordNo = ordNo;
	}

	public void setPayPswDsts(String payPswDsts) {
		this.payPswDsts = payPswDsts;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	/**
	 * This class has only the boolean form of setReg. Callers holding a "1"/"0" string must
	 * convert it themselves.
	 */
	public void setReg(boolean isReg) {
		this.isReg = isReg;
	}

	public void setRelflg(String relflg) {
		this.relflg = relflg;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSignCvv(String signCvv) {
		this.signCvv = signCvv;
	}

	public void setSignDt(String signDt) {
		this.signDt = signDt;
	}

	public void setSignExpDt(String signExpDt) {
		this.signExpDt = signExpDt;
	}

	public void setSignFlg(String signFlg) {
		this.signFlg = signFlg;
	}

	public void setSmsTyp(String smsTyp) {
		this.smsTyp = smsTyp;
	}

	public void setSupCrdTyp(String supCrdTyp) {
		this.supCrdTyp = supCrdTyp;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public void setSysNpflg(String sysNpflg) {
		this.sysNpflg = sysNpflg;
	}

	public void setSysNplmt(String sysNplmt) {
		this.sysNplmt = sysNplmt;
	}

	public void setUserNpbal(String userNpbal) {
		this.userNpbal = userNpbal;
	}

	public void setUserNpflg(String userNpflg) {
		this.userNpflg = userNpflg;
	}

	public void setUsrcnm(String usrcnm) {
		this.usrcnm = usrcnm;
	}

	@Override
	public String toString() {
		// The text starts with the label InitRespbean rather than this class's own name. It leaves
		// out smsTyp, cnlsts, signDt, signExpDt, signCvv, isReg, canReg, prompt and ktRecItems.
		// Null fields print as null.
		return "InitRespbean [sysDate=" + sysDate + ", existNew=" + existNew
				+ ", newVerUrl=" + newVerUrl + ", isBind=" + isBind
				+ ", mblNo=" + mblNo + ", idNo=" + idNo + ", usrcnm=" + usrcnm
				+ ", relflg=" + relflg + ", payPswDsts=" + payPswDsts
				+ ", ordNo=" + ordNo + ", orDamt=" + orDamt + ", orDdt="
				+ orDdt + ", payWay=" + payWay + ", sessionId=" + sessionId
				+ ", userNpflg=" + userNpflg + ", sysNplmt=" + sysNplmt
				+ ", userNpbal=" + userNpbal + ", sysNpflg=" + sysNpflg
				+ ", bindType=" + bindType + ", bnkNo=" + bnkNo + ", bnkNm="
				+ bnkNm + ", bnkAgrcd=" + bnkAgrcd + ", bnkMblNo=" + bnkMblNo
				+ ", crdNo=" + crdNo + ", bindFlag=" + bindFlag + ", signFlg="
				+ signFlg + ", dftCrd=" + dftCrd + ", crdType=" + crdType
				+ ", supCrdTyp=" + supCrdTyp + ", mcaktFlag=" + mcaktFlag + "]";
	}

}
