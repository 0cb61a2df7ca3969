/*
 * Models a bound bank card that can be filled from an XML node with upper-case tags (readFrom),
 * from a database row (fromCursor), or copied from another card. Besides the card profile, it
 * carries top-up fields that are filled later. setResponseData derives five of them from the
 * card's own fields plus the given limit, and setOrderNo and setOrderTime then add the order. The
 * public checked flag records selection state and travels with the copy constructor.
 */
package unnamed;

import android.database.Cursor;

import java.io.Serializable;

public class BankCard implements XmlConvertible, Serializable {

	// 绑定类型
	private String bindType;
	// 银行账号
	private String bankNo;
	// 银行名称
	private String bankName;
	// 银行协议代码
	private String bankAgreementCode;
	// 卡号
	private String cardNo;

	// 绑定标识
	private String bindFlag;
	// 签约标识
	private String signFlag;
	// 默认卡
	private String defaultCard;
	// 卡类型
	private String cardType;
	// 支持卡类型
	private String supportCardType;
	// 通道状态
	private String channelStatus;
	// 签约日期
	private String signDate;
	// 支付限额串
	private String payLimitStr;
	// 短信类型
	private String smsType;
	// 签约CVV
	private String signCvv;
	// 签约过期日期
	private String signExpireDate;
	// 手机号码
	private String bankMobileNo;
	// 风险标识
	private String riskMark;
	// 风险日期
	private String riskMarkDate;
	/**
	 * Read from RSKRTCONS in XML and from rsk_rt_cons in a row; kept apart from riskMark, which
	 * comes from RSKRT.
	 */
	private String riskRtCons;
	// extra
	private String extraA;
	/**
	 * extraA to extraC are set only through their setters; readFrom, fromCursor and the copy
	 * constructor never assign them.
	 */
	private String extraB;
	private String extraC;
	// 是否勾选
	public boolean checked;

	/**
	 * The fields from here to mcAktFlag hold raw codes taken from the XML tags and row columns
	 * named after them in readFrom and fromCursor.
	 */
	private String dkAmtLimit;
	private String riskRtDtCons;
	private String dkSupportFlag;
	private String dkEffectFlag;
	private String crdProvType;
	private String crdCityType;
	private String ablTam;

	private String isSecurity;
	private String ablAmt;
	private String mcAktFlag;

	// The top-up with this card: the risk-limit answer, then the order it made.
	private String recordId;
	/**
	 * These top-up fields stay null until setResponseData runs. Each one except amountLimit is a
	 * copy of a card field taken at that moment, so later setter calls on the card do not reach
	 * them.
	 */
	private String bankId;
	private String channelId;
	private String feeCode;
	private String rechargeMode;
	private String amountLimit;
	/**
	 * orderNo comes only from setOrderNo; orderTime and rechargeAmount are both set together by
	 * setOrderTime.
	 */
	private String orderNo;
	private String orderTime;
	private String rechargeAmount;
	private String notifyMobileNo;

	/**
	 * Starts with every string null and checked false until readFrom, fromCursor or the setters
	 * fill it.
	 */
	public BankCard() {

	}

	/**
	 * Copies each profile and risk field plus checked, by reference. extraA to extraC and the
	 * top-up fields are not copied, so the copy starts with no top-up state. A null argument gives
	 * an empty card, as the no-argument constructor does.
	 */
	public BankCard(BankCard other) {
		if (other != null) {
			this.bindType = other.bindType;
			this.bankNo = other.bankNo;
			this.bankName = other.bankName;
			this.bankAgreementCode = other.bankAgreementCode;
			this.cardNo = other.cardNo;
			this.bindFlag = other.bindFlag;
			this.signFlag = other.signFlag;
			this.defaultCard = other.defaultCard;
			this.cardType = other.cardType;
			this.supportCardType = other.supportCardType;
			this.channelStatus = other.channelStatus;
			this.signDate = other.signDate;
			this.payLimitStr = other.payLimitStr;
			this.smsType = other.smsType;
			this.signCvv = other.signCvv;
			this.signExpireDate = other.signExpireDate;
			this.checked = other.checked;
			this.bankMobileNo = other.bankMobileNo;
			this.riskMark = other.riskMark;
			this.riskMarkDate = other.riskMarkDate;
			this.isSecurity = other.isSecurity;
			this.ablAmt = other.ablAmt;
			this.mcAktFlag = other.mcAktFlag;

			this.dkAmtLimit = other.dkAmtLimit;
			this.riskRtCons = other.riskRtCons;
			this.riskRtDtCons = other.riskRtDtCons;
			this.dkSupportFlag = other.dkSupportFlag;
			this.dkEffectFlag = other.dkEffectFlag;
			this.crdProvType = other.crdProvType;
			this.crdCityType = other.crdCityType;
			this.ablTam = other.ablTam;
		}
	}

	/**
	 * Builds a card from the cursor's current row, passing each getColumnIndex result straight to
	 * getString, so every named column must be present. Column names differ from the XML tags
	 * (rskMark here, RSKRT in readFrom), so a renamed field must be changed in both methods.
	 */
	public static BankCard fromCursor(Cursor c) {
		BankCard card = new BankCard();

		card.bankAgreementCode = c
				.getString(c.getColumnIndex("bankAgreementCode"));
		card.bankName = c.getString(c.getColumnIndex("bankName"));
		card.bankNo = c.getString(c.getColumnIndex("bankNo"));
		card.bindFlag = c.getString(c.getColumnIndex("bindFlag"));
		card.bindType = c.getString(c.getColumnIndex("bindType"));
		card.cardNo = c.getString(c.getColumnIndex("cardNo"));
		card.cardType = c.getString(c.getColumnIndex("cardType"));
		card.channelStatus = c.getString(c.getColumnIndex("channelStatus"));
		card.defaultCard = c.getString(c.getColumnIndex("defaultCard"));
		card.payLimitStr = c.getString(c.getColumnIndex("payLimitStr"));
		card.signCvv = c.getString(c.getColumnIndex("signCVV"));
		card.signDate = c.getString(c.getColumnIndex("signDate"));
		card.signExpireDate = c.getString(c.getColumnIndex("signExpireDate"));
		card.signFlag = c.getString(c.getColumnIndex("signFlag"));
		card.supportCardType = c.getString(c.getColumnIndex("supportCardType"));
		card.smsType = c.getString(c.getColumnIndex("smsType"));

		card.bankMobileNo = c.getString(c.getColumnIndex("bankMobileNo"));

		// rskMark and rskMarkDate feed riskMark and riskMarkDate, the same fields readFrom fills
		// from RSKRT and RSKRTDT.
		card.riskMark = c.getString(c.getColumnIndex("rskMark"));
		card.riskMarkDate = c.getString(c.getColumnIndex("rskMarkDate"));

		card.isSecurity = c.getString(c.getColumnIndex("is_security"));
		card.ablAmt = c.getString(c.getColumnIndex("ablamt"));

		card.mcAktFlag = c.getString(c.getColumnIndex("mcaktflag"));
		card.riskRtCons = c.getString(c.getColumnIndex("rsk_rt_cons"));

		card.dkAmtLimit = c.getString(c.getColumnIndex("dkamtlmt"));

		card.riskRtDtCons = c.getString(c.getColumnIndex("rsk_rt_dt_cons"));
		card.dkSupportFlag = c.getString(c.getColumnIndex("dksupflg"));
		card.dkEffectFlag = c.getString(c.getColumnIndex("dkeffflg"));
		card.crdProvType = c.getString(c.getColumnIndex("crdprovtyp"));
		card.crdCityType = c.getString(c.getColumnIndex("crdcitytyp"));
		card.ablTam = c.getString(c.getColumnIndex("abltam"));

		return card;
	}

	public String getDkAmtLimit() {
		return dkAmtLimit;
	}

	public String getRiskRtDtCons() {
		return riskRtDtCons;
	}

	public String getDkSupportFlag() {
		return dkSupportFlag;
	}

	public String getDkEffectFlag() {
		return dkEffectFlag;
	}

	public String getCrdProvType() {
		return crdProvType;
	}

	public String getCrdCityType() {
		return crdCityType;
	}

	public String getAblTam() {
		return ablTam;
	}

	/** The last four digits of the card number, or all of a shorter number. */
	public String getLastDigits() {
		// Example: "1234567812345678" gives "5678", "123" comes back unchanged, and null stays
		// null.
		if (cardNo == null || cardNo.length() <= 4) {
			return cardNo;
		}
		return cardNo.substring(cardNo.length() - 4);
	}

	/**
	 * Keeps the risk-limit answer for a top-up with this card: the amount the card may still top
	 * up (AVLAMT). The top-up request then carries the card's own bank number, agreement code,
	 * bind type, sign flag and card type under these names.
	 */
	public void setResponseData(String data) {
		// Takes a snapshot of the current card fields: calling it before readFrom or fromCursor
		// copies nulls, and a second call overwrites all six values.
		recordId = bankNo;
		bankId = bankAgreementCode;
		channelId = bindType;
		feeCode = signFlag;
		rechargeMode = cardType;
		amountLimit = data;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getBankId() {
		return bankId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getFeeCode() {
		return feeCode;
	}

	public String getRechargeMode() {
		return rechargeMode;
	}

	public String getAmountLimit() {
		return amountLimit;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Takes the second part of the top-up answer ("balance:amount", see RechargeSubmitHandler):
	 * the amount topped up, which the success page shows as the recharge amount.
	 */
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
		// Both fields receive the same string, and no other method sets rechargeAmount, so
		// getRechargeAmount returns exactly what was passed here.
		this.rechargeAmount = orderTime;
	}

	public String getRechargeAmount() {
		return rechargeAmount;
	}

	public String getNotifyMobileNo() {
		return notifyMobileNo;
	}

	public String getIsSecurity() {
		return isSecurity;
	}

	@Override
	public void readFrom(XmlNode node) {
		// Every tag is read as text, so amount-like values such as ABLAMT and DKAMTLMT stay
		// strings. checked, extraA to extraC and the top-up fields are left untouched.
		this.bindType = XmlUtils.getText(node, "BINDTYPE");

		this.bankNo = XmlUtils.getText(node, "BNKNO");
		this.bankName = XmlUtils.getText(node, "BNKNM");
		this.bankAgreementCode = XmlUtils.getText(node, "BNKAGRCD");
		this.bankMobileNo = XmlUtils.getText(node, "BNKMBLNO");
		this.cardNo = XmlUtils.getText(node, "CRDNO");
		this.bindFlag = XmlUtils.getText(node, "BINDFLAG");
		this.signFlag = XmlUtils.getText(node, "SIGNFLG");
		this.defaultCard = XmlUtils.getText(node, "DFTCRD");
		this.cardType = XmlUtils.getText(node, "CRDTYPE");
		this.supportCardType = XmlUtils.getText(node, "SUPCRDTYP");
		this.mcAktFlag = XmlUtils.getText(node, "MCAKTFLAG");
		this.channelStatus = XmlUtils.getText(node, "CNLSTS");
		this.signDate = XmlUtils.getText(node, "SIGNDT");
		this.payLimitStr = XmlUtils.getText(node, "PAYLMTSTR");
		this.smsType = XmlUtils.getText(node, "SMSTYP");
		this.signCvv = XmlUtils.getText(node, "SIGNCVV");
		this.signExpireDate = XmlUtils.getText(node, "SIGNEXPDT");

		// RSKRT and RSKRTDT go to riskMark and riskMarkDate, while RSKRTCONS and RSKRTDTCONS go to
		// the separate riskRtCons and riskRtDtCons fields.
		this.riskMark = XmlUtils.getText(node, "RSKRT");
		this.riskMarkDate = XmlUtils.getText(node, "RSKRTDT");

		this.riskRtCons = XmlUtils.getText(node, "RSKRTCONS");
		this.riskRtDtCons = XmlUtils.getText(node, "RSKRTDTCONS");

		this.isSecurity = XmlUtils.getText(node, "ISSECURITY");
		this.ablAmt = XmlUtils.getText(node, "ABLAMT");
		this.dkAmtLimit = XmlUtils.getText(node, "DKAMTLMT");
		this.dkSupportFlag = XmlUtils.getText(node, "DKSUPFLG");
		this.dkEffectFlag = XmlUtils.getText(node, "DKEFFFLG");
		this.crdProvType = XmlUtils.getText(node, "CRDPROVTYP");
		this.crdCityType = XmlUtils.getText(node, "CRDCITYTYP");
		this.ablTam = XmlUtils.getText(node, "ABLTAM");

	}

	/**
	 * Changes bankNo only; a recordId already taken by setResponseData keeps the old number until
	 * that method runs again.
	 */
	public void setBankNo(String no) {
		this.bankNo = no;
	}

	public String getBankNo() {
		return this.bankNo;
	}

	/**
	 * Changes bankAgreementCode only; bankId keeps whatever setResponseData copied earlier.
	 */
	public void setBankAgreementCode(String code) {
		this.bankAgreementCode = code;

	}

	public String getBankName() {
		return this.bankName;
	}

	public void setCardNo(String no) {
		this.cardNo = no;
	}

	public String getBankAgreementCode() {
		return this.bankAgreementCode;
	}

	/**
	 * Changes cardType only; rechargeMode keeps the value copied by the last setResponseData call.
	 */
	public void setCardType(String t) {
		this.cardType = t;
	}

	public String getCardNo() {
		return this.cardNo;
	}

	public void setExtraA(String ea) {
		this.extraA = ea;
	}

	public String getSignFlag() {
		return signFlag;
	}

	public void setExtraB(String eb) {
		this.extraB = eb;
	}

	public String getChannelStatus() {
		return channelStatus;
	}

	public void setExtraC(String ec) {
		this.extraC = ec;
	}

	public String getSignDate() {
		return signDate;
	}

	public String getPayLimitStr() {
		return this.payLimitStr;
	}

	@Override
	public void writeTo(StringBuffer sb) {

	}

	public String getBindType() {
		return bindType;
	}

	public String getBindFlag() {
		return bindFlag;
	}

	public String getDefaultCard() {
		return defaultCard;
	}

	public String getCardType() {
		return cardType;
	}

	public String getSupportCardType() {
		return supportCardType;
	}

	public String getSmsType() {
		return smsType;
	}

	public String getSignCvv() {
		return signCvv;
	}

	public String getSignExpireDate() {
		return signExpireDate;
	}

	public String getBankMobileNo() {
		return bankMobileNo;
	}

	public String getRiskMark() {
		return riskMark;
	}

	public String getRiskMarkDate() {
		return riskMarkDate;
	}

	public String getAblAmt() {
		return ablAmt;
	}

	public String getMcAktFlag() {
		return mcAktFlag;
	}

	public String getExtraA() {
		return extraA;
	}

	public String getExtraB() {
		return extraB;
	}

	public String getExtraC() {
		return extraC;
	}

	public String getRiskRtCons() {
		return riskRtCons;
	}

}
