/*
 * Carries the response data of an initialisation call: client and user identifiers, registration
 * state, version-update data, payment ways and payment-password status, binding state, and the
 * order's goods name, id, amount and date. All of it is held as strings, except the boolean isReg.
 * isReg can be set straight from a boolean, or from a string flag through the second setReg
 * overload. toString prints every field on one line for logging.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

public class InitRespbean extends ResponseBean {
	
	/**
	 * When an instance is written with Java serialization, this fixed value is recorded with it.
	 * Reading the data back requires the same value, so changing it makes data written earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = -8853910268542730495L;
	private String pkValue;
	private String mobileNo;
	private String ua;
	/**
	 * Starts false and stays false until one of the two setReg overloads is called.
	 */
	private boolean isReg = false;
	private String existnew;
	private String prompt;
	private String newVerId;
	private String newVerUrl;
	private String sysdate;
	private String canReg;
	private String reason;
	private String payWay;
	private String payWayGW;
	private String defPayWay;
	private String payPswdSts;
	private String isBind;
	private String goodsNm;
	private String pelvotixOrderId;
	/**
	 * The amount and the date below are kept as the strings they arrived as. Nothing here parses
	 * or checks them.
	 */
	private String orderAmt;	
	private String orderDt;
	
	public String getCanReg() {
		return canReg;
	}
	public String getPelvotixOrderId() {
		return pelvotixOrderId;
	}
	public String getDefPayWay() {
		return defPayWay;
	}
	public String getExistnew() {
		return existnew;
	}
	public String getGoodsNm() {
		return goodsNm;
	}
	public String getIsBind() {
		return isBind;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public String getNewVerId() {
		return newVerId;
	}
	public String getNewVerUrl() {
		return newVerUrl;
	}
	public String getOrderAmt() {
		return orderAmt;
	}
	public String getOrderDt() {
		return orderDt;
	}
	public String getPayPswdSts() {
		return payPswdSts;
	}
	public String getPayWay() {
		return payWay;
	}
	public String getPayWayGW() {
		return payWayGW;
	}
	public String getPkValue() {
		return pkValue;
	}
	public String getPrompt() {
		return prompt;
	}
	public String getReason() {
		return reason;
	}
	public String getSysdate() {
		return sysdate;
	}
	public String getUa() {
		return ua;
	}
	public boolean isReg() {
		return isReg;
	}
	public void setCanReg(String canReg) {
		this.canReg = canReg;
	}
	public void setPelvotixOrderId(String pelvotixOrderId) {
		this.pelvotixOrderId = pelvotixOrderId;
	}
	public void setDefPayWay(String defPayWay) {
		this.defPayWay = defPayWay;
	}
	public void setExistnew(String existnew) {
		this.existnew = existnew;
	}
	public void setGoodsNm(String goodsNm) {
		this.goodsNm = goodsNm;
	}
	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setNewVerId(String newVerId) {
		this.newVerId = newVerId;
	}
	public void setNewVerUrl(String newVerUrl) {
		this.newVerUrl = newVerUrl;
	}
	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}
	public void setOrderDt(String orderDt) {
		this.orderDt = orderDt;
	}
	public void setPayPswdSts(String payPswdSts) {
		this.payPswdSts = payPswdSts;
	}
	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}
	public void setPayWayGW(String payWayGW) {
		this.payWayGW = payWayGW;
	}
	public void setPkValue(String pkValue) {
		this.pkValue = pkValue;
	}
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	/**
	 * Direct boolean form of the setter. It sits beside the String overload below, and the
	 * compiler chooses between them by the argument's static type.
	 */
	public void setReg(boolean isReg) {
		this.isReg = isReg;
	}
	/**
	 * Only the exact string "1" makes isReg true. "0", null, " 1" and "true" all make it false,
	 * and "1".equals keeps a null argument from throwing.
	 */
	public void setReg(String firstResume) {
		if("1".equals(firstResume)){
    		isReg = true;
    	} else {
    		isReg = false;
    	}
	}
	public void setSysdate(String sysdate) {
		this.sysdate = sysdate;
	}
	public void setUa(String ua) {
		this.ua = ua;
	}
	/**
	 * pelvotixOrderId is printed under the name orderNo.
	 */
	@Override
	public String toString() {
		// Every field is concatenated as is, including isReg. A null field prints as the text
		// null.
		return "InitRespbean [pkValue=" + pkValue + ", mobileNo=" + mobileNo + ", ua=" + ua + ", isReg=" + isReg
				+ ", existnew=" + existnew + ", prompt=" + prompt + ", newVerId=" + newVerId + ", newVerUrl="
				+ newVerUrl + ", sysdate=" + sysdate + ", canReg=" + canReg + ", reason=" + reason + ", payWay="
				+ payWay + ", payWayGW=" + payWayGW + ", defPayWay=" + defPayWay + ", payPswdSts=" + payPswdSts
				+ ", isBind=" + isBind + ", goodsNm=" + goodsNm + ", orderNo=" + pelvotixOrderId + ", orderAmt="
				+ orderAmt + ", orderDt=" + orderDt + "]";
	}     
	
}
