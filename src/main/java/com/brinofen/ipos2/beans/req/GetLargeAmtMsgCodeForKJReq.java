/*
 * Builds request 801582, which asks for an SMS code for a quick-pay card bind and carries card,
 * holder, amount-limit and location data. All values are fixed by the constructor, since the class
 * has no setters. getRequestStr picks one of two tag layouts depending on whether a bank agreement
 * code is present.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.parser.GetMsgCodeForKJRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

public class GetLargeAmtMsgCodeForKJReq extends RequestBean {
	private String supAmt;// 单笔支付额度限制
	private String bankNo;// 卡bin
	private String bingType;// 绑卡类型
	private String smsFlag;// 是否发送短信
	private String bankCardNo;// 绑定卡号
	private String cvv2;// 安全码
	private String cardExpDate;// 卡有效期
	private String cardType;// 卡类型
	private String userRealName;// 账户姓名
	private String idNo;// 用户身份证号
	private String smsType;// 短信类型
	private String bankAgrCd;// 银行协议编码
	private String bnkMblNo;// 银行预留手机号
	private String crdProv;// 所在省份
	private String crdCity;// 所在城市
	private String dkSmsFlag;// 大金额
	/**
	 * Unlike the other fields, this is not a constructor argument; getRequestStr sets it to "1"
	 * before every build.
	 */
	private String VERFLG;

	/**
	 * Takes sixteen values in field order, ending with dkSmsFlag; callers must pass them in this
	 * exact order because all are Strings and a swap would not be caught.
	 */
	public GetLargeAmtMsgCodeForKJReq(String supAmt, String bankNo,
			String bingType, String smsFlag, String bankCardNo, String cvv2,
			String cardExpDate, String cardType, String userRealName,
			String idNo, String smsType, String bankAgrCd, String bnkMblNo,
			String crdProv, String crdCity, String dkSmsFlag) {
		this.supAmt = supAmt;
		this.bankNo = bankNo;
		this.bingType = bingType;
		this.smsFlag = smsFlag;
		this.bankCardNo = bankCardNo;
		this.cvv2 = cvv2;
		this.cardExpDate = cardExpDate;
		this.cardType = cardType;
		this.userRealName = userRealName;
		this.idNo = idNo;
		this.smsType = smsType;
		this.bankAgrCd = bankAgrCd;
		this.bnkMblNo = bnkMblNo;
		this.crdProv = crdProv;
		this.crdCity = crdCity;
		this.dkSmsFlag = dkSmsFlag;
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new GetMsgCodeForKJRespParser();
	}

	@Override
	public String getRequestKey() {
		return "801582";
	}

	@Override
	public String getRequestStr() {
		VERFLG = "1";
		String[] fileds;
		String[] text;
		// With bankAgrCd null or empty, the BNKAGRCD tag is left out entirely, giving 16 tags
		// instead of 17.
		if (bankAgrCd == null || "".equals(bankAgrCd)) {
			fileds = new String[] { "SUPAMT", "BNKNO", "BINDTYPE", "SMSFLG",
					"BNKCRDNO", "CVV2", "CRDEXPDT", "CRDTYPE", "USRCNM",
					"IDNO", "SMSTYP", "BNKMBLNO", "CRDPROV", "CRDCITY",
					"DKSMSFLG", "VERFLG" };
			text = new String[] { supAmt, bankNo, bingType, smsFlag,
					bankCardNo, cvv2, cardExpDate, cardType, userRealName,
					idNo, smsType, bnkMblNo, crdProv, crdCity, dkSmsFlag,
					VERFLG };
			return XmlBuildHelper.buildMessage(getRequestKey(), fileds, text);
		} else {
			// Here BNKAGRCD sits between SMSTYP and BNKMBLNO. The text array below puts bankAgrCd
			// at the same position so every later tag stays paired with its value.
			fileds = new String[] { "SUPAMT", "BNKNO", "BINDTYPE", "SMSFLG",
					"BNKCRDNO", "CVV2", "CRDEXPDT", "CRDTYPE", "USRCNM",
					"IDNO", "SMSTYP", "BNKAGRCD", "BNKMBLNO", "CRDPROV",
					"CRDCITY", "DKSMSFLG", "VERFLG" };
			text = new String[] { supAmt, bankNo, bingType, smsFlag,
					bankCardNo, cvv2, cardExpDate, cardType, userRealName,
					idNo, smsType, bankAgrCd, bnkMblNo, crdProv, crdCity,
					dkSmsFlag, VERFLG };
			return XmlBuildHelper.buildMessage(getRequestKey(), fileds, text);
		}
	}
}
