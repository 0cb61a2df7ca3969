package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GWPayRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * Quick-pay request 801226. It carries order, card, holder and SMS details, and GWPayRespParser
 * reads the reply.
 */
public class GWKJPayReq extends RequestBean {

	/*订单号*/
	private String morder;
	/*合作伙伴*/
	private String partner;
	/*银行类型*/
	private String bankNo;
	/*卡类型*/
	private String crdType;
	/*银行卡号*/
	private String bnkCrdNo;
	/*银行协议编号*/
	private String bnkAgrcd;
	/*手机号码*/
	private String mblno;
	/*用户名*/
	private String usrCnm;
	/**身份证号*/
	private String idNo;
	/*签约标识*/
	private String signFlag;
	/*短信验证码*/
	private String dynSms;
	/*短信流水*/
	private String smsJrnno;
	/*短信类型*/
	private String smsType;
	/*安全码*/
	private String cvv2;
	/*卡有效期*/
	private String crdExpdt;
	/**
	 * 短信流水
	 * @return
	 */
	public String getSmsJrnno() {
		return smsJrnno;
	}
	/**
	 * 短信流水
	 * @param smsJrnno
	 */
	public void setSmsJrnno(String smsJrnno) {
		this.smsJrnno = smsJrnno;
	}
	/**
	 * 短信类型
	 * @return
	 */
	public String getSmsType() {
		return smsType;
	}
	/**
	 * 短信类型
	 * @param smsType
	 */
	public void setSmsType(String smsType) {
		this.smsType = smsType;
	}
	/**
	 * 安全码
	 * @return
	 */
	public String getCvv2() {
		return cvv2;
	}
	/**
	 * 安全码
	 * @param cvv2
	 */
	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}
	/**
	 * 卡有效期
	 * @return
	 */
	public String getCrdExpdt() {
		return crdExpdt;
	}
	/**
	 * 卡有效期
	 * @param crdExpdt
	 */
	public void setCrdExpdt(String crdExpdt) {
		this.crdExpdt = crdExpdt;
	}
	/**
	 * 短信验证码
	 * @return
	 */
	public String getDynSms() {
		return dynSms;
	}
	/**
	 * 短信验证码
	 * @param dynSms
	 */
	public void setDynSms(String dynSms) {
		this.dynSms = dynSms;
	}
	/**
	 * 签约标识
	 * @return
	 */
	public String getSignFlag() {
		return signFlag;
	}
	/**
	 * 签约标识
	 * @param signFlag
	 */
	public void setSignFlag(String signFlag) {
		this.signFlag = signFlag;
	}

	/**
	 * A new parser is returned on every call, so no parse state is shared between requests.
	 */
	@Override
	public TextMessageParser getMessageParser() {
		return new GWPayRespParser();
	}
	
	@Override
	public String getRequestKey() {
		return "801226";
	}
	/**
	 * 订单号
	 * @return
	 */
	public String getMorder() {
		return morder;
	}
	/**
	 * 订单号
	 * @param morder
	 */
	public void setMorder(String morder) {
		this.morder = morder;
	}
	/**
	 * 合作伙伴
	 * @return
	 */
	public String getPartner() {
		return partner;
	}
	/**
	 * 合作伙伴
	 * @param partner
	 */
	public void setPartner(String partner) {
		this.partner = partner;
	}
	/**
	 * 银行类型
	 * @return
	 */
	public String getBankNo() {
		return bankNo;
	}
	/**
	 * 银行类型
	 * @param bankNo
	 */
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
	/**
	 * 卡类型
	 * @return
	 */
	public String getCrdType() {
		return crdType;
	}
	/**
	 * 卡类型
	 * @param crdType
	 */
	public void setCrdType(String crdType) {
		this.crdType = crdType;
	}
	/**
	 * 银行卡号
	 * @return
	 */
	public String getBnkCrdNo() {
		return bnkCrdNo;
	}
	/**
	 * 银行卡号
	 * @param bnkCrdNo
	 */
	public void setBnkCrdNo(String bnkCrdNo) {
		this.bnkCrdNo = bnkCrdNo;
	}
	/**
	 * 银行协议编号
	 * @return
	 */
	public String getBnkAgrcd() {
		return bnkAgrcd;
	}
	/**
	 * 银行协议编号
	 * @param bnkAgrcd
	 */
	public void setBnkAgrcd(String bnkAgrcd) {
		this.bnkAgrcd = bnkAgrcd;
	}
	/**
	 * 手机号码
	 * @return
	 */
	public String getMblno() {
		return mblno;
	}
	/**
	 * 手机号码
	 * @param mblno
	 */
	public void setMblno(String mblno) {
		this.mblno = mblno;
	}
	/**
	 * 用户名
	 * @return
	 */
	public String getUsrCnm() {
		return usrCnm;
	}
	/**
	 * 用户名
	 * @param usrCnm
	 */
	public void setUsrCnm(String usrCnm) {
		this.usrCnm = usrCnm;
	}
	/**
	 * 身份证号
	 * @return
	 */
	public String getIdNo() {
		return idNo;
	}
	/**
	 * 身份证号
	 * @param idNo
	 */
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	@Override
	public String getRequestStr() {
		// These 15 tag names pair one-to-one with the 15 values below. Any added field must go
		// into both arrays at the same position.
		String[] fileds = new String[] { "ORDNO", "PARTNER", "BNKNO", "CRDTYPE",
				"BNKCRDNO", "BNKAGRCD", "MBLNO", "USRCNM", "IDNO", "SIGNFLG", "DYNSMS", "SMSJRNNO",
				"SMSTYP", "CVV2", "CRDEXPDT"};
		// morder is sent as ORDNO and signFlag as SIGNFLG. Unset fields go to buildMessage as
		// null.
		String[] text = new String[] { morder, partner, bankNo, crdType,
				bnkCrdNo, bnkAgrcd, mblno, usrCnm, idNo, signFlag, dynSms, smsJrnno, smsType, cvv2, crdExpdt};
		return XmlBuildHelper.buildMessage(getRequestKey(), fileds, text );
	}

}
