/*
 * Builds the request for code 801580 from sixteen card and binding values fixed in the
 * constructor, plus six order and risk fields that getRequestStr computes from the shared
 * IPOSApplication.STORE_BEAN on each call. Because those six are rewritten every time, calling
 * getRequestStr again after the store changes yields a different message. The store's orderBean
 * must be set before the call. GetMsgCodeForKJRespParser reads the reply.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.parser.GetMsgCodeForKJRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;

/**
 * 获取短信验证码
 */
public class GetMsgCodeForKJReq extends RequestBean {

	// 存储共同信息
	//RRCFLG RRC 风控标志
	private String RRCFLG;
	//ORDTYP 订单类型
	private String ORDTYP;
	//ORDNO  订单号
	private String ORDNO;
	//CREDT  日期
	private String CREDT;
	//SMSNEEDFLG 短信是否需要发送
	private String SMSNEEDFLG;
	//VERFLG  验证标志
	private String VERFLG;
	// 存储专用信息
	// SUPAMT 支持金额
	private String supAmt;
	// BNKNO 银行代码
	private String bankNo;
	// BNKAGRCD 银行快捷协议号
	private String bankAgrCd;
	// BINDTYPE 绑定类型
	private String bingType;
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
	// BNKMBLNO 银行预留手机号
	private String bnkMblNo;
	// CRDPROV 开户行省份
	private String crdProv;
	// CRDCITY 开户行城市
	private String crdCity;
	// DKSMSFLG 绑定时借记卡是否发短信
	private String dkSmsFlag;
	
	/**
	 * This is the only constructor and there are no setters, so the sixteen card values cannot
	 * change after construction; bankAgrCd sits in twelfth place, after smsType.
	 */
	public GetMsgCodeForKJReq(String supAmt,String bankNo,String bingType,String smsFlag,String bankCardNo,
							String cvv2,String cardExpDate,String cardType,String userRealName,String idNo,
							String smsType,String bankAgrCd,String bnkMblNo,String crdProv,String crdCity,
							String dkSmsFlag)
	{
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
	public TextMessageParser getMessageParser() 
	{
		return new GetMsgCodeForKJRespParser();
	}

	@Override
	public String getRequestKey()
	{
		return "801580";
	}

	@Override
	public String getRequestStr() 
	{
		// RRCFLG and VERFLG are always sent as "1". ORDTYP and ORDNO come from the store's
		// orderBean, which must be non-null here.
		RRCFLG = "1";
		ORDTYP = IPOSApplication.STORE_BEAN.orderBean.getOrderType();
		ORDNO = IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId();
		// 有初始化响应时取其日期，否则取订单日期
		if(IPOSApplication.STORE_BEAN.initRespBean!=null)
		{
			CREDT = IPOSApplication.STORE_BEAN.initRespBean.getCredt();
		}
		else
		{
			CREDT = IPOSApplication.STORE_BEAN.orderBean.getOrderDate();
		}
		// 短信类型为"0"，或为"1"且已安全认证时免短信，其余需发送短信
		SMSNEEDFLG = "0".equals(smsType) || ("1".equals(smsType) && IPOSApplication.STORE_BEAN.isAuthentication) ? "0" : "1";
		VERFLG = "1";
		
		// 有协议号时带上BNKAGRCD
		if(bankAgrCd!=null && !"".equals(bankAgrCd))
			return XmlBuildHelper.buildMessage(getRequestKey(), new String[] {
				"SUPAMT", "BNKNO", "BINDTYPE", "SMSFLG", "BNKCRDNO", "CVV2", "CRDEXPDT",
				"CRDTYPE", "USRCNM", "IDNO", "SMSTYP", "BNKAGRCD", "BNKMBLNO", "CRDPROV", "CRDCITY",
				"DKSMSFLG", "RRCFLG", "ORDTYP", "ORDNO", "CREDT", "SMSNEEDFLG","VERFLG"}, 
			new String[] {
				supAmt,bankNo,bingType,smsFlag,bankCardNo,cvv2,cardExpDate,cardType,userRealName,
				idNo,smsType,bankAgrCd,bnkMblNo,crdProv,crdCity,dkSmsFlag,RRCFLG,ORDTYP,ORDNO,
				CREDT,SMSNEEDFLG,VERFLG});
		else
			return XmlBuildHelper.buildMessage(getRequestKey(), new String[] {
					"SUPAMT", "BNKNO", "BINDTYPE", "SMSFLG", "BNKCRDNO", "CVV2", "CRDEXPDT",
					"CRDTYPE", "USRCNM", "IDNO", "SMSTYP", "BNKMBLNO", "CRDPROV", "CRDCITY",
					"DKSMSFLG", "RRCFLG", "ORDTYP", "ORDNO", "CREDT", "SMSNEEDFLG","VERFLG" }, 
				new String[] {
							supAmt,bankNo,bingType,smsFlag,bankCardNo,cvv2,cardExpDate,cardType,userRealName,
							idNo,smsType,bnkMblNo,crdProv,crdCity,dkSmsFlag,RRCFLG,ORDTYP,ORDNO,
							CREDT,SMSNEEDFLG,VERFLG});
	}
}
