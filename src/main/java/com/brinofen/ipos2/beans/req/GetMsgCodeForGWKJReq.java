/*
 * Builds the request for code 801224, which packs twelve card, order and SMS values into a message
 * and hands the reply to GetMsgCodeForKJRespParser. Values come from the twelve-argument
 * constructor or from the setters. getRequestStr reads the fields only when it is called, so a
 * setter used after construction but before that call still takes effect.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GetMsgCodeForKJRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 获取短信验证码
 */
public class GetMsgCodeForGWKJReq extends RequestBean {

	private static final long serialVersionUID = 196557663161259548L;

	// SUPAMT 支持金额
	private String supAmt;
	// ORDNO 订单号
	private String orderNo;
	// BNKNO 银行代码
	private String bankNo;
	// BNKAGRCD 银行快捷协议号
	private String bankAgrcd;
	// SMSFLG 是否发送短信
	private String smsFlag;
	// BNKCRDNO 银行卡号
	private String bankCardNo;
	// CVV2 卡验证码
	private String cvv2;
	// CRDEXPDT 信用卡有效期
	private String cardExpDate;
	// CRDTYPE 卡类型
	private String cardType;
	// USRCNM 用户名称
	private String userRealName;
	// IDNO 身份证号码
	private String idNo;
	// SMSTYP 短信校验类型
	private String smsType;

	/**
	 * Leaves every field null, so fill them through the setters before building the message, or
	 * the nulls are passed to XmlBuildHelper as they are.
	 */
	public GetMsgCodeForGWKJReq()
	{
	}
	/**
	 * Arguments follow the message's tag order, so smsType comes sixth, right after smsFlag, even
	 * though it is assigned last. Passing values in field-declaration order would put bankCardNo
	 * into smsType and shift each later value one place.
	 */
	public GetMsgCodeForGWKJReq(String supAmt, String orderNo, String bankNo,
			String bankAgrcd, String smsFlag, String smsType, String bankCardNo,
			String cvv2, String cardExpDate, String cardType,
			String userRealName, String idNo) {
		this.supAmt = supAmt;
		this.orderNo = orderNo;
		this.bankNo = bankNo;
		this.bankAgrcd = bankAgrcd;
		this.smsFlag = smsFlag;
		this.bankCardNo = bankCardNo;
		this.cvv2 = cvv2;
		this.cardExpDate = cardExpDate;
		this.cardType = cardType;
		this.userRealName = userRealName;
		this.idNo = idNo;
		this.smsType = smsType;
	}

	public String getBankAgrcd() {
		return bankAgrcd;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public String getBankNo() {
		return bankNo;
	}

	public String getCardExpDate() {
		return cardExpDate;
	}

	public String getCardType() {
		return cardType;
	}

	public String getCvv2() {
		return cvv2;
	}

	public String getIdNo() {
		return idNo;
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new GetMsgCodeForKJRespParser();
	}

	public String getOrderNo() {
		return orderNo;
	}

	@Override
	public String getRequestKey() {
		return "801224";
	}

	@Override
	public String getRequestStr() {
		// Tag names and values are two arrays matched by index, twelve entries each. For example,
		// index 5 pairs SMSTYP with smsType and index 6 pairs BNKCRDNO with bankCardNo, so a new
		// field must be inserted at the same position in both arrays.
		return XmlBuildHelper.buildMessage(getRequestKey(), new String[] {
				"SUPAMT", "ORDNO", "BNKNO", "BNKAGRCD", "SMSFLG", "SMSTYP",
				"BNKCRDNO", "CVV2", "CRDEXPDT", "CRDTYPE", "USRCNM", "IDNO" },
				new String[] { supAmt, orderNo, bankNo, bankAgrcd, smsFlag,
						smsType, bankCardNo, cvv2, cardExpDate, cardType,
						userRealName, idNo });
	}

	public String getSmsFlag() {
		return smsFlag;
	}

	public String getSmsType() {
		return smsType;
	}

	public String getSupAmt() {
		return supAmt;
	}

	public String getUserRealName() {
		return userRealName;
	}

	public void setBankAgrcd(String bankAgrcd) {
		this.bankAgrcd = bankAgrcd;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public void setCardExpDate(String cardExpDate) {
		this.cardExpDate = cardExpDate;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setSmsFlag(String smsFlag) {
		this.smsFlag = smsFlag;
	}

	public void setSmsType(String smsType) {
		this.smsType = smsType;
	}

	public void setSupAmt(String supAmt) {
		this.supAmt = supAmt;
	}

	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}
}
