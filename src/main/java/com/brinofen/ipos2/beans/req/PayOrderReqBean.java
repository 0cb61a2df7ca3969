/*
 * Builds the payment request message for the order held in the shared IPOSApplication.STORE_BEAN,
 * combining it with amounts, bank and card fields set by the caller. getRequestStr turns the
 * ticket and balance amounts into flags, fills in a missing pay password from the store, and picks
 * the payment service code through getRequestKey, which reads the order type. It then passes
 * parallel key and value arrays to XmlBuildHelper. The reply is handled by the parser from
 * getMessageParser. Building the message also writes back into payPwd and PAY2D_FLG, so those
 * fields can differ after a call.
 */
package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.parser.PayOrderRespParser;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.sys.XmlBuildHelper;
import com.brinofen.ipos2.util.Global;

import java.util.Iterator;

/**
 * 支付请求
 */
public class PayOrderReqBean extends RequestBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Codes that can be set through setSupType; the chosen one is sent as the SUPTYPE element.
	 */
	public static final String SUPTYPE_ACCOUNT = "1";
	public static final String SUPTYPE_WY = "3";
	public static final String SUPTYPE_YY = "YY";
	public static final String SUPTYPE_YY1 = "6";
	public static final String SUPTYPE_KJ = "8";
	public static final String SUPTYPE_KT = "KT";

	/**
	 * Card type codes; the request sends the KJCardType field as CRDTYPE.
	 */
	public static final String CARD_TYPE_SAVING = "0";
	public static final String CARD_TYPE_CREDIT = "1";

	/**
	 * Sign flag codes; the request sends KJSignFlag as SIGNFLG.
	 */
	public static final String SIGNFLG_PAY_AND_SIGN = "0";
	public static final String SIGNFLG_JUST_PAY = "2";
	/**
	 * Plain pay password; it is encrypted only while the message is built and never sent as given.
	 */
	private String payPwd;
	private String bankNo;
	private boolean isUseAccount;
	private String supType;
	private String YYCardNo;
	/**
	 * Amount to cover with the selected tickets; any value above zero sets ISREDPACK to "1" and
	 * decides how much is taken from each ticket.
	 */
	private long moneyUseTickets;
	/**
	 * Only its sign reaches the request: above zero gives USEBAL "1", otherwise "2".
	 */
	private long moneyUseAccount;

	/**
	 * Spreads moneyUseTickets over the selected tickets in list order as "id|amount!" entries,
	 * giving the last ticket used only the remainder. Returns null when no ticket list is
	 * selected, and an empty string when the list is empty.
	 */
	private String getTicketsStr() {
		Iterator<Tickets> iter;
		StringBuffer sb;
		String tmp = null;

		if (IPOSApplication.getTicketListSelected() != null) {
			iter = IPOSApplication.getTicketListSelected().iterator();
			sb = new StringBuffer();
			int curPayMoney = 0;
			Tickets tix;
			Global.debug("moneyUseTickets=" + moneyUseTickets);
			// Stops once the running total reaches the target, so later tickets are left out.
			// Example: target 150 with tickets of 100 and 80 gives "A|100!B|50!", and the loop
			// ends with a total of 180.
			while (curPayMoney < moneyUseTickets && iter.hasNext()) {
				tix = iter.next();
				// A ticket whose full value still leaves the total below the target is used whole;
				// the ticket that reaches or passes the target gets only target minus the running
				// total.
				if ((curPayMoney + tix.getMoney()) < moneyUseTickets) {
					sb.append(tix.getId() + "|" + tix.getMoney() + "!");
				} else {
					sb.append(tix.getId() + "|" + (moneyUseTickets - curPayMoney) + "!");
				}
				// Adds the ticket's full value, not the part that was used, so the total can go
				// past the target and end the loop.
				curPayMoney += tix.getMoney();
			}
			tmp = sb.toString();
		}

		return tmp;
	}

	/**
	 * Produces the request for the service code from getRequestKey. Every key must sit at the same
	 * position as its value, because the two arrays are matched by index.
	 */
	@Override
	public String getRequestStr() {
		// 是否使用红包
		String ckUseTickets;
		String tickets = null;
		// Zero or a negative amount counts as no tickets, which leaves both REDPACK and REDPACKNO
		// null.
		if (moneyUseTickets <= 0) {
			ckUseTickets = "0";
		} else {
			ckUseTickets = "1";
			tickets = getTicketsStr();
		}

		String useBal;
		if (moneyUseAccount > 0) {
			useBal = "1";
		} else {
			useBal = "2";
		}

		String redPackNo;
		if (moneyUseTickets <= 0) {
			redPackNo = null;
		} else {
			// REDPACK carries the ticket amount as a decimal string, and REDPACKNO carries the
			// per-ticket breakdown.
			redPackNo = moneyUseTickets + "";
		}

		// 未设置支付密码时使用已保存的支付密码
		if (payPwd == null && IPOSApplication.STORE_BEAN.usePayPsw != null) {
			// Stored in the field itself, so later builds on this bean keep using the saved
			// password.
			payPwd = IPOSApplication.STORE_BEAN.usePayPsw;
		}

		// Only the order flag "1" overrides PAY2D_FLG; any other value keeps whatever setPAY2D_FLG
		// last set.
		if (IPOSApplication.STORE_BEAN.orderBean.getPay2dFlg() != null) {
			if (IPOSApplication.STORE_BEAN.orderBean.getPay2dFlg().equals("1")) {
				PAY2D_FLG = IPOSApplication.STORE_BEAN.orderBean.getPay2dFlg();
			}
		}
		Global.debug("PAY2D_FLG  " + PAY2D_FLG);

		// With no password, or an empty one, PAYPSW and PAYKEY are left out entirely, giving 31
		// elements instead of 33.
		if (payPwd == null || "".equals(payPwd)) {
			return XmlBuildHelper.buildMessage(this.getRequestKey(), new String[] { "ORDTYP", "ORDNO", "ISREDPACK", "REDPACK", "REDPACKNO",
					"USEBAL",
					"PAY_CAP_MOD", "SPL_AMT", "AC_CNY_AMT", "FUND_AMT", "SUPTYPE", "BNKNO", "YYCRDNO", "BNKAGRCD", "BNKCRDNO", "BINDTYPE",
					"SIGNFLG", "CVV2", "CRDEXPDT", "CRDTYPE", "DYNSMS", "SMSJRNNO", "SMSTYP", "USRCNM", "IDNO", "BNKMBLNO", "CRDPROV",
					"CRDCITY", "LRGPAYFLG", "SMS_UP_FLG", "PAY2D_FLG" }, new String[] { // ORDTYP
							IPOSApplication.STORE_BEAN.orderBean.getOrderType(), // ORDNO
							IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId(), // ISREDPACK
							ckUseTickets, // REDPACK
							redPackNo, // REDPACKNO
							tickets, useBal,
							PAYCAPMOD,
							SPLAMT, ACCNYAMT, FUNDAMT, supType, bankNo, YYCardNo, KJBankArgCode, KJBankCardNo, KJBindType, KJSignFlag, KJCVV2,
							KJCardExpDate, KJCardType, KJCheckCode, KJSMSJrnNo, KJSMSType, username, idNo, bnkMblNo, crdProv, crdCity,
							lrgPayFlg, smsUpFlg, PAY2D_FLG });
		} else {
			// encryptPayPwd returns two strings: element 0 is sent as PAYPSW and element 1 as
			// PAYKEY, between IDNO and BNKMBLNO.
			String[] keys = IPOSApplication.encryptPayPwd(payPwd);
			return XmlBuildHelper.buildMessage(this.getRequestKey(), new String[] { "ORDTYP", "ORDNO", "ISREDPACK", "REDPACK", "REDPACKNO",
					"USEBAL",
					"PAY_CAP_MOD", "SPL_AMT", "AC_CNY_AMT", "FUND_AMT", "SUPTYPE", "BNKNO", "YYCRDNO", "BNKAGRCD", "BNKCRDNO", "BINDTYPE",
					"SIGNFLG", "CVV2", "CRDEXPDT", "CRDTYPE", "DYNSMS", "SMSJRNNO", "SMSTYP", "USRCNM", "IDNO", "PAYPSW", "PAYKEY",
					"BNKMBLNO", "CRDPROV", "CRDCITY", "LRGPAYFLG", "SMS_UP_FLG", "PAY2D_FLG" }, new String[] { // ORDTYP
							IPOSApplication.STORE_BEAN.orderBean.getOrderType(), // ORDNO
							IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId(), // ISREDPACK
							ckUseTickets, // REDPACK
							redPackNo, // REDPACKNO
							tickets, useBal,
							PAYCAPMOD,
							SPLAMT, ACCNYAMT, FUNDAMT, supType, bankNo, YYCardNo, KJBankArgCode, KJBankCardNo, KJBindType, KJSignFlag, KJCVV2,
							KJCardExpDate, KJCardType, KJCheckCode, KJSMSJrnNo, KJSMSType, username, idNo, keys[0], keys[1], bnkMblNo,
							crdProv, crdCity, lrgPayFlg, smsUpFlg, PAY2D_FLG });
		}

	}

	public String getPayPwd() {
		return payPwd;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public boolean isUseAccount() {
		return isUseAccount;
	}

	public void setUseAccount(boolean isUseAccount) {
		this.isUseAccount = isUseAccount;
	}

	public String getSupType() {
		return supType;
	}

	public void setSupType(String supType) {
		this.supType = supType;
	}

	public String getFUNDAMT() {
		return FUNDAMT;
	}

	public String getSmsUpFlg() {
		return smsUpFlg;
	}

	public void setSmsUpFlg(String smsUpFlg) {
		this.smsUpFlg = smsUpFlg;
	}

	public void setFUNDAMT(String fUNDAMT) {
		FUNDAMT = fUNDAMT;
	}

	public String getACCNYAMT() {
		return ACCNYAMT;
	}

	public void setACCNYAMT(String aCCNYAMT) {
		ACCNYAMT = aCCNYAMT;
	}

	public String getBankAgrCd() {
		return bankAgrCd;
	}

	public void setBankAgrCd(String bankAgrCd) {
		this.bankAgrCd = bankAgrCd;
	}

	private String bankAgrCd;

	public String getSPLAMT() {
		return SPLAMT;
	}

	public void setSPLAMT(String sPLAMT) {
		SPLAMT = sPLAMT;
	}

	public String getYyCardNo() {
		return YYCardNo;
	}

	public void setYyCardNo(String yyCardNo) {
		YYCardNo = yyCardNo;
	}

	@Override
	public TextMessageParser getMessageParser() {
		return new PayOrderRespParser();
	}

	/**
	 * Public quick-pay card fields read directly by getRequestStr, for example KJBankArgCode as
	 * BNKAGRCD and KJCheckCode as DYNSMS.
	 */
	public String KJBindType;
	public String KJSignFlag;
	public String KJBankCardNo;
	public String KJBankArgCode;
	public String KJCardType;
	public String KJCardExpDate;
	public String KJCVV2;
	public String KJSMSType;
	public String KJSMSJrnNo;
	public String KJCheckCode;
	public String KJRealUserName;
	public String KJIDNumber;
	public String SPLAMT;
	public String FUNDAMT;
	public String ACCNYAMT;
	public String PAYCAPMOD;
	public String PAY2D_FLG;

	public String getPAYCAPMOD() {
		return PAYCAPMOD;
	}

	public void setPAYCAPMOD(String pAYCAPMOD) {
		PAYCAPMOD = pAYCAPMOD;
	}

	public String smsUpFlg;

	public String getLrgPayFlg() {
		return lrgPayFlg;
	}

	public void setLrgPayFlg(String lrgPayFlg) {
		this.lrgPayFlg = lrgPayFlg;
	}

	/**
	 * Cardholder details sent as USRCNM, IDNO, BNKMBLNO, CRDPROV and CRDCITY, with lrgPayFlg sent
	 * as LRGPAYFLG.
	 */
	public String username;
	public String idNo;
	public String bnkMblNo;
	public String crdProv;
	public String crdCity;
	public String lrgPayFlg;

	public String getCrdProv() {
		return crdProv;
	}

	public void setCrdProv(String crdProv) {
		this.crdProv = crdProv;
	}

	public String getCrdCity() {
		return crdCity;
	}

	public void setCrdCity(String crdCity) {
		this.crdCity = crdCity;
	}

	public void setPAY2D_FLG(String pAY2D_FLG) {
		PAY2D_FLG = pAY2D_FLG;
	}

	public String getPAY2D_FLG() {
		return PAY2D_FLG;
	}

	/**
	 * Order types map to service codes. Unknown or null order types fall back to "801500", the
	 * same code as merchant, PELVOTIX, bill and SWT orders.
	 */
	@Override
	public String getRequestKey() {
		// The order type is read again for each comparison, so it must already be set in
		// STORE_BEAN before the message is built.
		String key;
		if (Global.CONSTANTS_ORDERTYPE_MERC.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
				|| Global.CONSTANTS_ORDERTYPE_PELVOTIX.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
			key = "801500";
		} else if (Global.CONSTANTS_ORDERTYPE_BILL.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())
				|| Global.CONSTANTS_ORDERTYPE_SWT.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
			key = "801500";
		} else if (Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
			key = "801504";
		} else if (Global.CONSTANTS_ORDERTYPE_TICKETS.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
			key = "801506";
		} else if (Global.CONSTANTS_ORDERTYPE_HEJUBAO.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
			key = "801508";
		} else if (Global.CONSTANTS_ORDERTYPE_PAYBANK.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType())) {
			key = "801514";
		} else {
			key = "801500";
		}
		return key;
	}

	public long getMoneyUseTickets() {
		return moneyUseTickets;
	}

	public void setMoneyUseTickets(long moneyUseTickets) {
		this.moneyUseTickets = moneyUseTickets;
	}

	public long getMoneyUseAccount() {
		return moneyUseAccount;
	}

	public void setMoneyUseAccount(long moneyUseAccount) {
		this.moneyUseAccount = moneyUseAccount;
	}
}
