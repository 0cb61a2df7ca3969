/*
 * Builds requests with PayRequestBuilder and turns their XML replies into progress updates keyed
 * by task type. Each factory fixes a task type and stores only the fields that type sends.
 * executeStep copies those fields into a Hashtable under the request's field names and sends it.
 * handleResult reads the reply's BODY node, or passes the whole root node, to updateProgress under
 * the same type. Numeric amounts are reformatted to two decimals before being passed on.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.service.MocamService;

import java.text.DecimalFormat;
import java.util.Hashtable;

final public class FinanceTask extends ProtocolTask {
	String txnAmount;
	String payPsw;
	String payKey;
	String cardNo;
	String bankNo;
	String smsType;
	String dynamicSms;
	String smsJournalNo;
	String bankMobileNo;
	String bankAgreementCode;
	String bindType;
	String signFlag;
	String cardType;
	/**
	 * Set only by queryBankInfo.
	 */
	private String cardNoLast;
	private String bankName;
	/**
	 * Sent as BNKNO by queryBankInfo. bindBankCard sends bankNo under that same key.
	 */
	private String bankNoNew;
	private String agreementCode;
	String pageNo;
	String pageNum;
	String orderNo;
	String creditDate;
	String riskRate;
	String queryType;
	String cardActType;
	String capOrg;
	String agreementNo;
	String oprType;
	String usrType;
	/**
	 * Ints, unlike the other fields, so executeStep puts them into the raw Hashtable as boxed
	 * Integers.
	 */
	int lowAmt;
	int singleAmt;
	String payDay;
	String payPswPlan;
	String payKeyPlan;

	private FinanceTask (Context context, TaskScheduler scheduler, int taskType) {
		super (context, scheduler, taskType);
	}

	/**
	 * The reply's PKVALUE becomes both the service's session token and the stored psw_key setting.
	 */
	public static FinanceTask fetchPswKey (Context context, TaskScheduler scheduler) {
		return new FinanceTask (context, scheduler, 61458);
	}

	public static FinanceTask fetchPage (Context context, TaskScheduler scheduler, String pageNo, String pageNum) {
		FinanceTask task= new FinanceTask (context, scheduler, 61456);
		task.pageNo= pageNo;task.pageNum= pageNum;
		return task;
	}

	/**
	 * cardNo is sent as CAPCRDNO.
	 */
	public static FinanceTask capitalPay (Context context, TaskScheduler scheduler, String cardNo, String txnAmount, String payPsw, String payKey) {
		FinanceTask task= new FinanceTask (context, scheduler, 61449);
		task.cardNo= cardNo;task.txnAmount= txnAmount;task.payPsw= payPsw;task.payKey= payKey;
		return task;
	}

	public static FinanceTask queryBalance (Context context, TaskScheduler scheduler) {
		return new FinanceTask (context, scheduler, 61491);
	}

	/**
	 * The last four arguments are optional: executeStep sends each one only when it is non-empty.
	 */
	public static FinanceTask bindBankCard (Context context, TaskScheduler scheduler, String txnAmount, String payPsw, String payKey, String bankAgreementCode, String bindType, String signFlag, String cardType, String bankNo, String smsType, String dynamicSms, String smsJournalNo, String bankMobileNo) {
		FinanceTask task= new FinanceTask (context, scheduler, 61448);
		task.txnAmount= txnAmount;task.payPsw= payPsw;task.payKey= payKey;task.bankAgreementCode= bankAgreementCode;task.bindType= bindType;task.signFlag= signFlag;task.cardType= cardType;task.bankNo= bankNo;task.smsType= smsType;task.dynamicSms= dynamicSms;task.smsJournalNo= smsJournalNo;task.bankMobileNo= bankMobileNo;
		return task;
	}

	public static FinanceTask queryByMobile (Context context, TaskScheduler scheduler, String bankMobileNo, String txnAmount) {
		FinanceTask task= new FinanceTask (context, scheduler, 61457);
		task.bankMobileNo= bankMobileNo;task.txnAmount= txnAmount;
		return task;
	}

	public static FinanceTask queryRiskRate (Context context, TaskScheduler scheduler, String riskRate, String queryType, String cardActType, String capOrg, String agreementNo) {
		FinanceTask task= new FinanceTask (context, scheduler, 61538);
		task.riskRate= riskRate;task.queryType= queryType;task.cardActType= cardActType;task.capOrg= capOrg;task.agreementNo= agreementNo;
		return task;
	}

	/**
	 * agreementCode may be null, since executeStep sends it as an empty string.
	 */
	public static FinanceTask queryBankInfo (Context context, TaskScheduler scheduler, String cardType, String cardNoLast, String bankName, String agreementCode, String bankNoNew) {
		FinanceTask task= new FinanceTask (context, scheduler, 61556);
		task.cardType= cardType;task.cardNoLast= cardNoLast;task.bankName= bankName;task.agreementCode= agreementCode;task.bankNoNew= bankNoNew;
		return task;
	}

	public static FinanceTask queryVolume (Context context, TaskScheduler scheduler) {
		return new FinanceTask (context, scheduler, 61492);
	}

	public static FinanceTask queryOrder (Context context, TaskScheduler scheduler, String orderNo, String creditDate) {
		FinanceTask task= new FinanceTask (context, scheduler, 61496);
		task.orderNo= orderNo;task.creditDate= creditDate;
		return task;
	}
	/*
	 * 设置支付方案
	 */
	public static FinanceTask setPaySetting (Context context, TaskScheduler scheduler, String oprType, String usrType, int lowAmt, int singleAmt, String payDay, String payPswPlan, String payKeyPlan) {
		// lowAmt and singleAmt go out as integers. payPswPlan and payKeyPlan are sent under PAYPSW
		// and PAYKEY.
		FinanceTask task= new FinanceTask (context, scheduler, 61555);
		task.lowAmt= lowAmt;task.singleAmt= singleAmt;task.oprType= oprType;task.usrType= usrType;task.payDay= payDay;task.payPswPlan= payPswPlan;task.payKeyPlan= payKeyPlan;
		return task;
	}

	public static FinanceTask queryNotice (Context context, TaskScheduler scheduler) {
		return new FinanceTask (context, scheduler, 61495);
	}

	public static FinanceTask queryBankList (Context context, TaskScheduler scheduler) {
		return new FinanceTask (context, scheduler, 61558);
	}

	@Override
	protected final boolean reportError (int errorCode, String errorMessage) {
		return super.reportError (errorCode, errorMessage);
	}

	@Override
	final public boolean handleResult (int errorCode, XmlNode root) {
		// ret is never reassigned, so every task type returns false.
		boolean ret = false;
		// Gives exactly two decimals: for example, 12.5 becomes 12.50 and 3 becomes 3.00.
		DecimalFormat df = new DecimalFormat("0.00");
		switch (getTaskType ()) {
			case 61491 :
				XmlNode node= root.getChildByName("BODY");
				// The balance text is passed on unparsed and unformatted.
				updateProgress (61491, XmlUtils.getText (node, "BALANCE"));
				break;
			case 61449 :
				node= root.getChildByName("BODY");
				// A missing or non-numeric DRWTOTBAL is caught and leaves balance at 0, which is
				// reported as 0.00.
				double balance= 0;
				String balanceText= XmlUtils.getText (node, "DRWTOTBAL");
				try {
					balance= Double.parseDouble(balanceText);
				} catch (Exception e) {
					e.printStackTrace();
				}
				updateProgress (61449, df.format(balance));
				break;
			case 61448 :
				node= root.getChildByName("BODY");
				String drwTotBal= XmlUtils.getText (node, "DRWTOTBAL");
				String actAmt= XmlUtils.getText (node, "ACTAMT");
				double drwTotBalNum= 0;
				try {
					drwTotBalNum= Double.parseDouble(drwTotBal);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Joins the formatted balance and the raw ACTAMT with a colon. For example, 100
				// and 50 give 100.00:50.
				updateProgress (61448, df.format(drwTotBalNum)+":"+actAmt);
				break;
			case 61492 :
				node= root.getChildByName("BODY");
				String totalBalance= XmlUtils.getText (node, "DRWTOTBAL");
				String monthlyVolume= XmlUtils.getText (node, "MLYABLEVOL");
				String chargeFlag= XmlUtils.getText (node, "CHARGEFLG");
				// A null or empty CHARGEFLG becomes a single space, so three fields are always
				// present, for example 10:20: with a trailing space. A missing total or volume
				// shows up as the text null.
				updateProgress (61492, totalBalance+":"+monthlyVolume+":"+((chargeFlag == null || chargeFlag.equals("")) ? " " : chargeFlag));
				break;
			case 61456 : 
				updateProgress (61456, root);
				break;
			case 61496 :
				updateProgress (61496, root);
				break;
			case 61495 :
				updateProgress (61495, root);
				break;
			case 61538 :
				node= root.getChildByName("BODY");
				String rskLim= XmlUtils.getText (node, "AVLAMT");
				double rskLimNum= 0;
				try {
					rskLimNum= Double.parseDouble(rskLim);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Negative values are clamped to 0, so -3 is reported as 0.00. An unparsable value
				// is also reported as 0.00.
				if (rskLimNum < 0) {
					rskLimNum= 0;
				}
				updateProgress (61538, df.format(rskLimNum));
				break;
			case 61555 :
				updateProgress (61555, root);
				break;
			case 61558 :
				updateProgress (61558, root);
				break;
			case 61556 :
				updateProgress (61556, root);
				break;
			case 61458 :
				node= root.getChildByName("BODY");
				String keyValue= XmlUtils.getText (node, "PKVALUE");
				Logger2.error("RechargeTask", "**");
				((MocamService) context).setSessionToken (keyValue);
				MocamSettings.getInstance(context).putStringSetting("psw_key", keyValue);
				updateProgress (61458, root);
				break;
			case 61457 :
				updateProgress (61457, root);
				break;
		}
		return ret;
	}

	@Override
	final public void executeStep () {
		// Types 61495, 61538, 61555, 61556 and 61558 use signed requests, 61458 uses a version
		// request, and the others use transaction requests. Hashtable rejects null values, so each
		// field put here without a guard must be set.
		switch (getTaskType ()) {
			case 61491 :
				// No parameters, so only the transaction code is sent.
				Hashtable props= new Hashtable <String, String> ();
				sendRequest (PayRequestBuilder.getInstance (context).buildTransactionRequest (2201560, props));
				break;
			case 61449 :
				props= new Hashtable <String, String> ();
				props.put("TXNAMT", txnAmount);
				props.put("PAYPSW", payPsw);
				props.put("PAYKEY", payKey);
				props.put("CAPCRDNO", cardNo);
				sendRequest (PayRequestBuilder.getInstance (context).buildTransactionRequest (2201810, props));
				break;
			case 61448 :
				props= new Hashtable <String, String> ();
				props.put("TXNAMT", txnAmount);
				props.put("PAYPSW", payPsw);
				props.put("PAYKEY", payKey);
				props.put("BNKNO", bankNo);
				props.put("BNKAGRCD", bankAgreementCode);
				props.put("BINDTYPE", bindType);
				props.put("SIGNFLG", signFlag);
				props.put("CRDTYPE", cardType);
				// Each optional SMS or mobile field is added only when non-empty, which keeps
				// nulls out of the Hashtable.
				if (!TextUtils.isEmpty(smsType)) {
					props.put("SMSTYP", smsType);
				}
				if (!TextUtils.isEmpty(dynamicSms)) {
					props.put("DYNSMS", dynamicSms);
				}
				if (!TextUtils.isEmpty(smsJournalNo)) {
					props.put("SMSJRNNO", smsJournalNo);
				}
				if (!TextUtils.isEmpty(bankMobileNo)) {
					props.put("BNKMBLNO", bankMobileNo);
				}
				sendRequest (PayRequestBuilder.getInstance (context).buildTransactionRequest (2201340, props));
				break;
			case 61492 :
				props= new Hashtable <String, String> ();
				sendRequest (PayRequestBuilder.getInstance (context).buildTransactionRequest (2201805, props));
				break;
			case 61456 :
				props= new Hashtable <String, String> ();
				props.put("PAGNUM", pageNum);
				props.put("PAGNO", pageNo);
				sendRequest (PayRequestBuilder.getInstance (context).buildTransactionRequest (2201800, props));
				break;
			case 61458 :
				// Sends no parameters and no transaction code.
				sendRequest (PayRequestBuilder.getInstance (context).buildVersionRequest ());
				break;
			case 61496 :
				props= new Hashtable <String, String> ();
				props.put("ORDNO", orderNo);
				props.put("CREDT", creditDate);
				sendRequest (PayRequestBuilder.getInstance (context).buildTransactionRequest (2202588, props));
				break;
			case 61495 :
				props= new Hashtable <String, String> ();
				// MSGAPP is always sent as 01.
				props.put("MSGAPP", "01");
				sendRequest (PayRequestBuilder.getInstance (context).buildSignedRequest (2209020, props));
				break;
			case 61538 :
				props= new Hashtable <String, String> ();
				props.put("RSKRT", riskRate);
				props.put("QRYTYP", queryType);
				props.put("CRDACTYP", cardActType);
				props.put("CAPCORG", capOrg);
				props.put("AGRNO", agreementNo);
				sendRequest (PayRequestBuilder.getInstance (context).buildSignedRequest (2201341, props));
				break;
			case 61555 :
				props= new Hashtable <String, String> ();
				props.put("OPRTYPE", oprType);
				props.put("USRTYPE", usrType);
				props.put("LOWAMT", lowAmt);
				props.put("SINGLEAMT", singleAmt);
				props.put("PAYDAY", payDay);
				props.put("PAYPSW", payPswPlan);
				props.put("PAYKEY", payKeyPlan);
				sendRequest (PayRequestBuilder.getInstance (context).buildSignedRequest (2201506, props));
				break;
			case 61556 :
				props= new Hashtable <String, String> ();
				props.put("CRDTYPE", cardType);
				props.put("CRDNOLAST", cardNoLast);
				props.put("BNKNM", bankName);
				// Only the agreement code is guarded against null. The other three bank fields
				// must be set.
				props.put("BNKAGRCD", (agreementCode == null) ? "" : agreementCode);
				props.put("BNKNO", bankNoNew);
				sendRequest (PayRequestBuilder.getInstance (context).buildSignedRequest (2201508, props));
				break;
			case 61558 :
				props= new Hashtable <String, String> ();
				sendRequest (PayRequestBuilder.getInstance (context).buildSignedRequest (2201504, props));
				break;
			case 61457 :
				props= new Hashtable <String, String> ();
				// The mobile number goes out as OPPMBL here, while bindBankCard sends it as
				// BNKMBLNO.
				props.put("OPPMBL", bankMobileNo);
				props.put("TXNAMT", txnAmount);
				sendRequest (PayRequestBuilder.getInstance (context).buildTransactionRequest (2201540, props));
				break;
		}
	}
}
