/*
 * Holds the fields of one payment order request and builds the string that its signature covers.
 * Many fields start with preset values. getSignStr joins 33 of them in a fixed order, writing
 * nulls as empty text and adding no separators. sign and merName stay out of that string, and sign
 * is stored separately through setSign. The setters only assign, so any field changed before
 * getSignStr is called changes the result.
 */
package com.brinofen.ipos2.beans;

import java.io.Serializable;

public class OrderBean implements Serializable {

	/**
	 * Fixed id, so serialized orders stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Not part of getSignStr, so storing a signature here leaves the signed string unchanged.
	 */
	private String sign;
	private String mercPubKey;
	/**
	 * Preset values from here down enter getSignStr as they are unless a setter replaces them.
	 */
	private String couponsFlag = "00";
	private String userToken;
	/**
	 * Declared before rsvfld1 but appended after it in getSignStr; declaration order has no effect
	 * on the output.
	 */
	private String rsvfld2 = "Rs2";
	private String rsvfld1 = "Rs1";
	private String proNum;
	private String proName;
	private String proId;
	private String proDesc;
	/**
	 * period 24 and periodUnit 00 are appended 14th and 15th in getSignStr.
	 */
	private String period = "24";
	private String periodUnit = "00";
	private String acDate;
	private String mercOrderNo;
	private String orderType;
	private String orderDate;
	/**
	 * ccy 00 goes 9th, right after txnAmt.
	 */
	private String ccy = "00";
	private String txnAmt;
	private String itfVer = "2.0.0";
	private String type = "CASDirectPayConfirm";
	/**
	 * Text only: getSignStr appends the word MD5 at position 5, and no hashing happens in this
	 * class.
	 */
	private String signType = "MD5";
	private String requestId;
	/**
	 * character is appended first in getSignStr.
	 */
	private String character = "00";
	private String notifyUrl;
	private String partner;

	private String orderSessionId;
	/**
	 * Appears in toString but not in getSignStr.
	 */
	private String merName;
	/**
	 * Appended 25th, between mercPubKey and orderSessionId.
	 */
	private String pelvotixOrderId;

	/**
	 * Preset to 0 and appended 27th in getSignStr.
	 */
	private String versionType = "0";
	private String payType;
	private String bnkno;
	private String bnknm;
	private String agrno;
	private String capcrdtyp;
	/**
	 * pay2dFlg is the last field in getSignStr, at position 33.
	 */
	private String pay2dFlg;

	public String getAcDate() {
		return acDate;
	}

	public String getAgrno() {
		return agrno;
	}

	public String getBnknm() {
		return bnknm;
	}

	public String getBnkno() {
		return bnkno;
	}

	public String getCapcrdtyp() {
		return capcrdtyp;
	}

	public String getCcy() {
		return ccy;
	}

	public String getCharacter() {
		return character;
	}

	public String getPelvotixOrderId() {
		return pelvotixOrderId;
	}

	public String getCouponsFlag() {
		return couponsFlag;
	}

	public String getItfVer() {
		return itfVer;
	}

	public String getMerName() {
		return merName;
	}

	public String getMercOrderNo() {
		return mercOrderNo;
	}

	public String getMercPubKey() {
		return mercPubKey;
	}

	/**
	 * Maps null to an empty string, so an unset field adds nothing. For example, partner null and
	 * requestId R1 append just R1.
	 */
	public String getNotNullStr(String s) {
		if (s == null) {
			return "";
		} else {
			return s;
		}
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getOrderSessionId() {
		return orderSessionId;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPartner() {
		return partner;
	}

	public String getPay2dFlg() {
		return pay2dFlg;
	}

	public String getPayType() {
		return payType;
	}

	public String getPeriod() {
		return period;
	}

	public String getPeriodUnit() {
		return periodUnit;
	}

	public String getProDesc() {
		return proDesc;
	}

	public String getProId() {
		return proId;
	}

	public String getProName() {
		return proName;
	}

	public String getProNum() {
		return proNum;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getRsvfld1() {
		return rsvfld1;
	}

	public String getRsvfld2() {
		return rsvfld2;
	}

	public String getSign() {
		return sign;
	}

	/**
	 * Positions follow the numbered comments below, from 1 to 33, and moving, adding or dropping
	 * an append changes the string for every order. With only the presets, a new bean gives
	 * 00MD5CASDirectPayConfirm2.0.0002400Rs1Rs2000. That string is character, signType, type,
	 * itfVer, ccy, period, periodUnit, rsvfld1, rsvfld2, couponsFlag and versionType, with all
	 * other fields empty.
	 */
	public String getSignStr() {
		StringBuffer sb = new StringBuffer();
		sb.append(getNotNullStr(this.character));// 字符集1
		sb.append(getNotNullStr(this.notifyUrl));// 支付结果通知URL2
		sb.append(getNotNullStr(this.partner)); // 商户号3
		sb.append(getNotNullStr(this.requestId)); // 请求编号4
		sb.append(getNotNullStr(this.signType)); // 签名方式5
		sb.append(getNotNullStr(this.type)); // 消息类型6
		sb.append(getNotNullStr(this.itfVer)); // 接口版本7
		sb.append(getNotNullStr(this.txnAmt)); // 金额8
		sb.append(getNotNullStr(this.ccy)); // 货币编号9
		sb.append(getNotNullStr(this.orderDate)); // 订单日期10
		sb.append(getNotNullStr(this.mercOrderNo));// 商户业务单号11
		sb.append(getNotNullStr(this.orderType));// 业务类型12
		sb.append(getNotNullStr(this.acDate));// 商户系统日期13
		sb.append(getNotNullStr(this.period));// 过期时间数量14
		sb.append(getNotNullStr(this.periodUnit));// 过期时间单位15
		sb.append(getNotNullStr(this.proDesc));// 商品描述16
		sb.append(getNotNullStr(this.proId));// 商品编号17
		sb.append(getNotNullStr(this.proName));// 商品名称18
		sb.append(getNotNullStr(this.proNum));// 商品数量19
		sb.append(getNotNullStr(this.rsvfld1));// 保留域1、20
		sb.append(getNotNullStr(this.rsvfld2));// 保留域2、21
		// userToken sits between rsvfld2 and couponsFlag here, though it is declared near the top.
		sb.append(getNotNullStr(this.userToken));// 用户会话标识22
		sb.append(getNotNullStr(this.couponsFlag));// 是否可用抵扣劵23
		sb.append(getNotNullStr(this.mercPubKey)); // 公钥24
		sb.append(getNotNullStr(this.pelvotixOrderId)); // 平台订单号25
		sb.append(getNotNullStr(this.orderSessionId)); // session id 26
		sb.append(getNotNullStr(this.versionType)); // 交易版本号27
		sb.append(getNotNullStr(this.payType)); // 交易类型28
		sb.append(getNotNullStr(this.bnkno)); // 银行卡编号29
		sb.append(getNotNullStr(this.bnknm)); // 银行卡名称30
		sb.append(getNotNullStr(this.agrno)); // 协议号 31
		sb.append(getNotNullStr(this.capcrdtyp)); // 卡类型 32
		sb.append(getNotNullStr(this.pay2dFlg)); // 是否需要发送短信验证码33

		// No delimiter is added between fields, so the result is only the joined values.
		return sb.toString();
	}

	public String getSignType() {
		return signType;
	}

	public String getTxnAmt() {
		return txnAmt;
	}

	public String getType() {
		return type;
	}

	public String getUserToken() {
		return userToken;
	}

	public String getVersionType() {
		return versionType;
	}

	public void setAcDate(String acDate) {
		this.acDate = acDate;
	}

	public void setAgrno(String agrno) {
		this.agrno = agrno;
	}

	public void setBnknm(String bnknm) {
		this.bnknm = bnknm;
	}

	public void setBnkno(String bnkno) {
		this.bnkno = bnkno;
	}

	public void setCapcrdtyp(String capcrdtyp) {
		this.capcrdtyp = capcrdtyp;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public void setCharacter(String character) {
		this.character = character;
	}

	public void setPelvotixOrderId(String pelvotixOrderId) {
		this.pelvotixOrderId = pelvotixOrderId;
	}

	public void setCouponsFlag(String couponsFlag) {
		this.couponsFlag = couponsFlag;
	}

	/**
	 * Replacing a preset such as itfVer changes position 7 of getSignStr.
	 */
	public void setItfVer(String itfVer) {
		this.itfVer = itfVer;
	}

	public void setMerName(String merName) {
		this.merName = merName;
	}

	public void setMercOrderNo(String mercOrderNo) {
		this.mercOrderNo = mercOrderNo;
	}

	public void setMercPubKey(String mercPubKey) {
		this.mercPubKey = mercPubKey;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderSessionId(String orderSessionId) {
		this.orderSessionId = orderSessionId;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public void setPay2dFlg(String pay2dFlg) {
		this.pay2dFlg = pay2dFlg;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	/**
	 * Setting period to null makes position 14 empty rather than restoring 24.
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPeriodUnit(String periodUnit) {
		this.periodUnit = periodUnit;
	}

	public void setProDesc(String proDesc) {
		this.proDesc = proDesc;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public void setProNum(String proNum) {
		this.proNum = proNum;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setRsvfld1(String rsvfld1) {
		this.rsvfld1 = rsvfld1;
	}

	public void setRsvfld2(String rsvfld2) {
		this.rsvfld2 = rsvfld2;
	}

	/**
	 * Only stores the value; getSignStr does not read it.
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	/**
	 * Stored as text and appended verbatim at position 8 of getSignStr, with no formatting of the
	 * amount.
	 */
	public void setTxnAmt(String txnAmt) {
		this.txnAmt = txnAmt;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * userToken enters getSignStr at position 22.
	 */
	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setVersionType(String versionType) {
		this.versionType = versionType;
	}

	/**
	 * Lists all fields, including sign and merName, which getSignStr leaves out.
	 */
	@Override
	public String toString() {
		return "OrderBean [sign=" + sign + ", mercPubKey=" + mercPubKey
				+ ", couponsFlag=" + couponsFlag + ", userToken=" + userToken
				+ ", rsvfld2=" + rsvfld2 + ", rsvfld1=" + rsvfld1 + ", proNum="
				+ proNum + ", proName=" + proName + ", proId=" + proId
				+ ", proDesc=" + proDesc + ", period=" + period
				+ ", periodUnit=" + periodUnit + ", acDate=" + acDate
				+ ", mercOrderNo=" + mercOrderNo + ", orderType=" + orderType
				+ ", orderDate=" + orderDate + ", ccy=" + ccy + ", txnAmt="
				+ txnAmt + ", itfVer=" + itfVer + ", type=" + type
				+ ", signType=" + signType + ", requestId=" + requestId
				+ ", character=" + character + ", notifyUrl=" + notifyUrl
				+ ", partner=" + partner + ", orderSessionId=" + orderSessionId
				+ ", merName=" + merName + ", pelvotixOrderId=" + pelvotixOrderId
				+ ", versionType=" + versionType + ", payType=" + payType
				+ ", bnkno=" + bnkno + ", bnknm=" + bnknm + ", agrno=" + agrno
				+ ", capcrdtyp=" + capcrdtyp + ", pay2dFlg=" + pay2dFlg + "]";
	}



}
