/*
 * Holds the response data of an integrated initialisation call: binding result and failure reason,
 * the user's mobile number and agent string, payment-password status, registration flag, order
 * details, payment ways, coupon settings, password-free payment flags and limits, balances, and a
 * list of tickets. Values are strings, apart from the boolean isReg and the raw ArrayList
 * ticketList. isReg is set only from a string flag. ticketList has no setter: getTicketList
 * creates an empty list on first use, and callers add to the list it returns. toString prints
 * every field except credt.
 */
package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

import java.util.ArrayList;

public class IntegrateInitRespBean extends ResponseBean {
	private String isBind;
	private String bindFailReson;
	private String moblNo;
	/**
	 * The upper-case field name matches its accessors getUA and setUA, so the bean property
	 * derived from them is UA.
	 */
	private String UA;
	private String sysDate;
	private String payPwdSts;
	/**
	 * Starts false and is changed only through the String setReg below.
	 */
	private boolean isReg = false;
	private String orderNo;
	private String goodsNm;//商品名称
	private String ordAmt;
	private String ordDt;
	private String payWay;
	private String payWayGW;
	private String defPayway;
	private String couponsFlg;
	private String userNpFlg;
	private String sysNpLmt;//系统免密限额
	private String userNpBal;
	private String sysNpFlg;
	private String stlBal;
	private String isFunPay;
	private String useOrdRat;
	private String bonCntLmt;  //可使用优惠券数量
	private String credt;
	/**
	 * A raw ArrayList with no element type, so the compiler checks nothing about what goes in or
	 * comes out. It stays null until getTicketList is first called.
	 */
	private ArrayList ticketList;
	
	public String getBindFailReson() {
		return bindFailReson;
	}
	public void setBindFailReson(String bindFailReson) {
		this.bindFailReson = bindFailReson;
	}
	public String getBonCntLmt() {
		return bonCntLmt;
	}
	public void setBonCntLmt(String bonCntLmt) {
		this.bonCntLmt = bonCntLmt;
	}
	public String getCouponsFlg() {
		return couponsFlg;
	}
	public void setCouponsFlg(String couponsFlg) {
		this.couponsFlg = couponsFlg;
	}
	public String getCredt() {
		return credt;
	}
	public void setCredt(String credt) {
		this.credt = credt;
	}
	public String getDefPayway() {
		return defPayway;
	}
	public void setDefPayway(String defPayway) {
		this.defPayway = defPayway;
	}
	public String getGoodsNm() {
		return goodsNm;
	}
	public void setGoodsNm(String goodsNm) {
		this.goodsNm = goodsNm;
	}
	public String getIsBind() {
		return isBind;
	}
	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}
	public String getIsFunPay() {
		return isFunPay;
	}
	public void setIsFunPay(String isFunPay) {
		this.isFunPay = isFunPay;
	}

	public String getMoblNo() {
		return moblNo;
	}
	public void setMoblNo(String moblNo) {
		this.moblNo = moblNo;
	}
	public String getOrdAmt() {
		return ordAmt;
	}
	public void setOrdAmt(String ordAmt) {
		this.ordAmt = ordAmt;
	}
	public String getOrdDt() {
		return ordDt;
	}
	public void setOrdDt(String ordDt) {
		this.ordDt = ordDt;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPayPwdSts() {
		return payPwdSts;
	}
	public void setPayPwdSts(String payPwdSts) {
		this.payPwdSts = payPwdSts;
	}
	public String getPayWay() {
		return payWay;
	}
	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}
	public String getPayWayGW() {
		return payWayGW;
	}
	public void setPayWayGW(String payWayGW) {
		this.payWayGW = payWayGW;
	}
	public boolean isReg() {
		return isReg;
	}
	/**
	 * Only the exact string "1" gives true. null, "0" or any other text gives false, for example
	 * setReg("1") then setReg("Y") ends with isReg() false. There is no boolean overload in this
	 * class.
	 */
	public void setReg(String firstResume) {
		if("1".equals(firstResume)){
    		isReg = true;
    	} else {
    		isReg = false;
    	}
	}
	public String getStlBal() {
		return stlBal;
	}
	public void setStlBal(String stlBal) {
		this.stlBal = stlBal;
	}
	public String getSysDate() {
		return sysDate;
	}
	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}
	public String getSysNpFlg() {
		return sysNpFlg;
	}
	public void setSysNpFlg(String sysNpFlg) {
		this.sysNpFlg = sysNpFlg;
	}
	public String getSysNpLmt() {
		return sysNpLmt;
	}
	public void setSysNpLmt(String sysNpLmt) {
		this.sysNpLmt = sysNpLmt;
	}
	/**
	 * Creates the list lazily. The first call on a new bean stores and returns an empty list, and
	 * later calls return that same list, so elements added by a caller stay in the bean. A
	 * replacement list cannot be installed, because there is no setter.
	 */
	public ArrayList getTicketList() {
		if(ticketList == null){
			ticketList = new ArrayList();
		}
		return ticketList;
	}
	@Override
	public String toString() {
		// Reads ticketList directly rather than through getTicketList. The text shows
		// ticketList=null if the getter was never called, and ticketList=[] once it was called but
		// nothing was added. credt is left out of the text.
		return "IntegrateInitRespBean [isBind=" + isBind + ", bindFailReson=" + bindFailReson + ", moblNo=" + moblNo
				+ ", UA=" + UA + ", sysDate=" + sysDate + ", payPwdSts=" + payPwdSts + ", isReg=" + isReg
				+ ", orderNo=" + orderNo + ", goodsNm=" + goodsNm + ", ordAmt=" + ordAmt + ", ordDt=" + ordDt
				+ ", payWay=" + payWay + ", payWayGW=" + payWayGW + ", defPayway=" + defPayway + ", couponsFlg="
				+ couponsFlg + ", userNpFlg=" + userNpFlg + ", sysNpLmt=" + sysNpLmt + ", userNpBal=" + userNpBal
				+ ", sysNpFlg=" + sysNpFlg + ", stlBal=" + stlBal + ", isFunPay=" + isFunPay + ", useOrdRat="
				+ useOrdRat + ", bonCntLmt=" + bonCntLmt + ", ticketList=" + ticketList + "]";
	} 
	
	
	public String getUA() {
		return UA;
	}
	public void setUA(String UA) {
		this.UA = UA;
	}
	public String getUseOrdRat() {
		return useOrdRat;
	}
	public void setUseOrdRat(String useOrdRat) {
		this.useOrdRat = useOrdRat;
	}
	public String getUserNpBal() {
		return userNpBal;
	}
	public void setUserNpBal(String userNpBal) {
		this.userNpBal = userNpBal;
	}
	public String getUserNpFlg() {
		return userNpFlg;
	}
	public void setUserNpFlg(String userNpFlg) {
		this.userNpFlg = userNpFlg;
	}
	
	
}
