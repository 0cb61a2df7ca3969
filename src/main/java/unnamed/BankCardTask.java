/*
 * Builds and sends bank-card requests and turns their replies into results, one task kind per
 * factory. Each factory stores its arguments in package fields and fixes a task code. sendRequest
 * switches on that code to pack the fields into a request, and handleResult switches on it again
 * to read the BODY of a zero-code reply. The card-list reply also rewrites the cached card rows
 * and three settings. Most other replies complete with a colon-joined string or with no data.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.Hashtable;
import java.util.List;

public final class BankCardTask extends ProtocolTask
{
	/**
	 * Private so that tasks come only from the factories, which pair each code with the fields its
	 * request reads.
	 */
	private BankCardTask(Context context, TaskScheduler taskScheduler,
			int taskCode)
	{
		super(context, taskScheduler, taskCode);
	}

	public static BankCardTask createBankList(Context context,
			TaskScheduler taskScheduler)
	{
		Logger2.debug("PelvoTixProtocol", "createGetBanklistTask");
		return new BankCardTask(context, taskScheduler, 61441);
	}

	public static BankCardTask createBankStatus(Context context,
			TaskScheduler taskScheduler, String bankAgreeCode)
	{
		BankCardTask task = new BankCardTask(context, taskScheduler, 61442);
		task.bnkAgrCd = bankAgreeCode;
		return task;
	}

	public static BankCardTask createQuickCheck(Context context,
			TaskScheduler taskScheduler, String bankCardNo, String quickcheck)
	{
		BankCardTask task = new BankCardTask(context, taskScheduler, 61446);
		task.bnkCrdNo = bankCardNo;
		task.quickCheck = quickcheck;
		return task;
	}

	public static BankCardTask createVerifyPay(Context context,
			TaskScheduler taskScheduler, String mobileNo, String payPassword,
			String payKey)
	{
		// Sends the mobile number with the pay password and key; its reply completes with no data.
		BankCardTask task = new BankCardTask(context, taskScheduler, 61508);
		task.mblNo = mobileNo;
		task.payKey = payKey;
		task.payPsw = payPassword;
		return task;
	}

	public static BankCardTask createUnbindCard(Context context,
			TaskScheduler taskScheduler, String bankAgreementCode,
			String payPassword, String payKey, String reason)
	{
		BankCardTask task = new BankCardTask(context, taskScheduler, 61445);
		task.bnkAgrCd = bankAgreementCode;
		task.payKey = payKey;
		task.payPsw = payPassword;
		task.reason = reason;
		return task;
	}

	public static BankCardTask createBindSmsWithAmount(Context context,
			TaskScheduler taskScheduler, String supportAmount, String bankNo,
			String bankAgreementCode, String bindType, String smsFlag,
			String smsType, String bankCardNo, String crdCvv, String crdExpDt,
			String cardType, String bankMblNo, String usrCnm, String crdIdNo)
	{
		BankCardTask task = new BankCardTask(context, taskScheduler, 61443);

		task.supAmt = supportAmount;
		task.bnkNo = bankNo;
		task.bnkAgrCd = bankAgreementCode;
		task.bindType = bindType;
		task.smsFlg = smsFlag;
		task.smsType = smsType;
		task.bnkCrdNo = bankCardNo;
		task.cvv2 = crdCvv;
		task.crdExpDt = crdExpDt;
		task.crdType = cardType;
		task.bnkMblNo = bankMblNo;
		task.usrCnm = usrCnm;
		task.idNo = crdIdNo;
		return task;
	}

	/**
	 * The payer id is kept in mblNo and sent under PEUSRID.
	 */
	public static BankCardTask createOrderSession(Context context,
			TaskScheduler taskScheduler, String peUsrId, String peAmt,
			String oldOrdNo)
	{
		BankCardTask task = new BankCardTask(context, taskScheduler, 61539);
		task.mblNo = peUsrId;
		task.peAmt = peAmt;
		task.oldOrdNo = oldOrdNo;
		return task;
	}

	/**
	 * Unlike createBindSmsWithAmount, this one carries the SMS code and journal number, and it
	 * sends no SUPAMT or SMSFLG.
	 */
	public static BankCardTask createBindSms(Context context,
			TaskScheduler taskScheduler, String bankNo, String bankAgrCode,
			String bankCardNo, String bindType, String crdCvv, String crdExpDt,
			String crdType, String bnkMblNo, String usrCnm, String crdIdNo,
			String smsType, String dynSms, String smsJrnNo)
	{
		BankCardTask task = new BankCardTask(context, taskScheduler, 61444);

		task.bnkNo = bankNo;
		task.bnkAgrCd = bankAgrCode;
		task.bindType = bindType;
		task.bnkCrdNo = bankCardNo;
		task.cvv2 = crdCvv;
		task.crdExpDt = crdExpDt;
		task.crdType = crdType;
		task.bnkMblNo = bnkMblNo;
		task.usrCnm = usrCnm;
		task.idNo = crdIdNo;
		task.smsType = smsType;
		task.dynSms = dynSms;
		task.smsJrnNo = smsJrnNo;
		return task;
	}

	/**
	 * Reached from ProtocolTask.onResponse only when the response code parsed to zero, so what is
	 * 0 here; it always returns true, even for a code with no branch.
	 */
	@Override
	public final boolean handleResult(int what, XmlNode node)
	{
		switch (getTaskCode())
		{
		case 61441:
		{
			XmlNode head = node.getChildByName("BODY");
			List<BankCard> mBankList = XmlUtils.getList(head, "REC",
					BankCard.class);

			((MocamApp) context.getApplicationContext()).setCardList(mBankList);

			// Replace the cached bank cards with the fresh list
			context.getContentResolver().delete(RecUris.uri, null, null);
			// A null or empty list skips the insert, which leaves the table empty after the delete
			// above.
			if (mBankList != null && mBankList.size() != 0)
			{
				ContentValues[] valuesArray = new ContentValues[mBankList
						.size()];
				for (int i = 0; i < mBankList.size(); i++)
				{
					valuesArray[i] = new ContentValues();
					BankCard item = mBankList.get(i);
					ContentValues values = valuesArray[i];
					// Keys are provider column names and do not all follow the getter names
					// (rskMark comes from getRiskMark, abltam from getAblTam), so they must match
					// the table's columns.
					values.put("bankAgreementCode", item.getBankAgreementCode());
					values.put("bankName", item.getBankName());
					values.put("bankNo", item.getBankNo());
					values.put("bindFlag", item.getBindFlag());
					values.put("bindType", item.getBindType());
					values.put("cardNo", item.getCardNo());
					values.put("cardType", item.getCardType());
					values.put("channelStatus", item.getChannelStatus());
					values.put("defaultCard", item.getDefaultCard());
					values.put("payLimitStr", item.getPayLimitStr());
					values.put("signCVV", item.getSignCvv());
					values.put("signDate", item.getSignDate());
					values.put("signExpireDate", item.getSignExpireDate());
					values.put("signFlag", item.getSignFlag());
					values.put("smsType", item.getSmsType());
					values.put("supportCardType", item.getSupportCardType());
					values.put("bankMobileNo", item.getBankMobileNo());
					values.put("rskMark", item.getRiskMark());
					values.put("rskMarkDate", item.getRiskMarkDate());
					values.put("is_security", item.getIsSecurity());
					values.put("ablamt", item.getAblAmt());
					values.put("mcaktflag", item.getMcAktFlag());
					values.put("rsk_rt_cons", item.getRiskRtCons());
					values.put("dkamtlmt", item.getDkAmtLimit());
					values.put("rsk_rt_dt_cons", item.getRiskRtDtCons());
					values.put("dksupflg", item.getDkSupportFlag());
					values.put("dkeffflg", item.getDkEffectFlag());
					values.put("crdprovtyp", item.getCrdProvType());
					values.put("crdcitytyp", item.getCrdCityType());
					values.put("abltam", item.getAblTam());
				}
				context.getContentResolver()
						.bulkInsert(RecUris.uri, valuesArray);
			}

			// These three values are stored on every successful reply, whether or not any cards
			// came back.
			int OPNFLG = XmlUtils.getInt(head, "OPNFLG");
			int AMTLMT = XmlUtils.getInt(head, "AMTLMT");
			String acabtamt = XmlUtils.getText(head, "ACABLAMT");

			MocamSettings.getInstance(context).putIntSetting("OPNFLG", OPNFLG);
			MocamSettings.getInstance(context).putIntSetting("AMTLMT", AMTLMT);
			MocamSettings.getInstance(context).putStringSetting("ACABLAMT",
					acabtamt);

			// Completes with code 1 and no data, after the cache and settings are updated.
			complete(61441, 1, null);
			break;
		}

		case 61442:
		{
			complete(61442, 1, null);
			break;
		}

		case 61443:
		{
			XmlNode head = node.getChildByName("BODY");
			String smsjrnno = XmlUtils.getText(head, "SMSJRNNO");
			String bnkAgrCd = XmlUtils.getText(head, "BNKAGRCD");
			// Example: SMSJRNNO "J1" with BNKAGRCD "A9" gives "J1:A9", and a missing or empty
			// agreement code gives just "J1"; this branch hands its value to setResult, not to
			// complete as the other branches do.
			String result = TextUtils.isEmpty(bnkAgrCd) ? smsjrnno
					: (smsjrnno + ":" + bnkAgrCd);

			setResult(61443, result);
			break;
		}

		case 61444:
			complete(61444, 1, null);
			break;

		case 61445:
			complete(61445, 1, null);
			break;

		case 61446:
		{
			StringBuilder sb = new StringBuilder();
			XmlNode head = node.getChildByName("BODY");
			String bankNo = XmlUtils.getText(head, "BNKNO");
			String cardType = XmlUtils.getText(head, "CRDTYPE");
			String mayQuick = XmlUtils.getText(head, "MAYQUICK");
			String mayTx = XmlUtils.getText(head, "MAYTX");

			// Fields are joined as card type, MAYQUICK, bank number, MAYTX; for example "D", "1",
			// "B", "0" give "D:1:B:0", and a missing field appears as the text "null".
			sb.append(cardType).append(":").append(mayQuick);
			sb.append(":").append(bankNo).append(":").append(mayTx);

			complete(61446, 1, sb.toString());
			break;
		}

		case 61508:
		{
			complete(61508, 1, null);
			break;
		}

		case 61539:
		{
			XmlNode head = node.getChildByName("BODY");
			String newOrdNo = XmlUtils.getText(head, "NEWORDNO");
			String sessionId = XmlUtils.getText(head, "SESSIONID");

			StringBuilder sb = new StringBuilder();

			sb.append(newOrdNo).append(":").append(sessionId);

			// Unlike the other branches, this completes with 2, passing newOrdNo and sessionId
			// joined by a colon; for example "N2" and "S7" give "N2:S7".
			complete(61539, 2, sb
					.toString());
			break;
		}
		}
		return true;
	}

	@Override
	protected final boolean reportError(int what, String errorMsg)
	{
		getTaskCode();
		return super.reportError(what, errorMsg);
	}

	@Override
	public final void sendRequest()
	{
		// The task code chosen by the factory picks the request; a code with no case sends
		// nothing.
		switch (getTaskCode())
		{
		case 61441:
		{
			Logger2.debug("PelvoTixProtocol", "onTask:doGetbanklist");
			send(PayRequestBuilder.getInstance(context).buildInitRequest());
			break;
		}

		case 61445:
		{
			// Hashtable rejects null values, so all four fields must be non-null here or put
			// throws NullPointerException.
			Hashtable params = new Hashtable<String, String>();
			params.put("BNKAGRCD", bnkAgrCd);
			params.put("PAYPSW", payPsw);
			params.put("PAYKEY", payKey);
			params.put("REASON", reason);

			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2201337, params));
			break;
		}

		case 61444:
		{
			Hashtable params = new Hashtable<String, String>();
			params.put("BNKNO", bnkNo);
			// A missing agreement code is sent as an empty string instead of being left out.
			params.put("BNKAGRCD", bnkAgrCd != null ? bnkAgrCd : "");
			params.put("BINDTYPE", bindType);
			params.put("BNKCRDNO", bnkCrdNo);
			// CVV2 and expiry date are dropped only when null, while the name, ID number and SMS
			// journal number below are dropped when null or empty; the other values are put as
			// they are and must be non-null.
			if (cvv2 != null)
			{
				params.put("CVV2", cvv2);
			}
			if (crdExpDt != null)
			{
				params.put("CRDEXPDT", crdExpDt);
			}
			params.put("CRDTYPE", crdType);
			params.put("BNKMBLNO", bnkMblNo);

			if (!TextUtils.isEmpty(usrCnm))
			{
				params.put("USRCNM", usrCnm);
			}
			if (!TextUtils.isEmpty(idNo))
			{
				params.put("IDNO", idNo);
			}

			params.put("SMSTYP", smsType);
			params.put("DYNSMS", dynSms);

			if (!TextUtils.isEmpty(smsJrnNo))
			{
				params.put("SMSJRNNO", smsJrnNo);
			}

			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2201335, params));
			break;
		}

		case 61443:
		{
			Hashtable params = new Hashtable<String, String>();

			// Same layout as the bind request, except that SUPAMT is optional, SMSFLG is added,
			// and card number and bank mobile number are also left out when empty.
			if (supAmt != null)
			{
				params.put("SUPAMT", supAmt);
			}
			params.put("BNKNO", bnkNo);
			params.put("BNKAGRCD", bnkAgrCd != null ? bnkAgrCd : "");
			params.put("BINDTYPE", bindType);
			params.put("SMSFLG", smsFlg);
			params.put("SMSTYP", smsType);
			if (!TextUtils.isEmpty(bnkCrdNo))
			{
				params.put("BNKCRDNO", bnkCrdNo);
			}
			if (cvv2 != null)
			{
				params.put("CVV2", cvv2);
			}
			if (crdExpDt != null)
			{
				params.put("CRDEXPDT", crdExpDt);
			}
			params.put("CRDTYPE", crdType);
			if (!TextUtils.isEmpty(bnkMblNo))
			{
				params.put("BNKMBLNO", bnkMblNo);
			}
			if (!TextUtils.isEmpty(usrCnm))
			{
				params.put("USRCNM", usrCnm);
			}
			if (!TextUtils.isEmpty(idNo))
			{
				params.put("IDNO", idNo);
			}

			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2201332, params));
			break;
		}

		case 61442:
		{
			// Only the agreement code is sent, through its own builder method instead of a
			// parameter table.
			send(PayRequestBuilder.getInstance(context)
					.buildBankAgreementRequest(bnkAgrCd));
			break;
		}

		case 61446:
		{
			Hashtable params = new Hashtable<String, String>();
			params.put("BNKCRDNO", bnkCrdNo);
			params.put("QUICKCHECK", quickCheck);
			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2201346, params));
			break;
		}

		case 61508:
		{
			Hashtable params = new Hashtable<String, String>();
			params.put("MBLNO", mblNo);
			params.put("PAYPSW", payPsw);
			params.put("PAYKEY", payKey);
			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2201193, params));
			break;
		}

		case 61539:
		{
			Hashtable params = new Hashtable<String, String>();
			params.put("PEUSRID", mblNo);
			params.put("PEAMT", peAmt);
			params.put("OLDORDNO", oldOrdNo);
			// This is the only request here built with buildSignedRequest; every other request
			// that takes parameters uses buildTransactionRequest.
			send(PayRequestBuilder.getInstance(context)
					.buildSignedRequest(2201682, params));
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Request inputs, set by the factories and read here only by sendRequest; each task code uses
	 * its own subset, and the rest stay null.
	 */
	String mblNo;
	String payPsw;

	String payKey;
	String reason;
	String peAmt;

	String supAmt;
	String bnkNo;
	/**
	 * Shared by the status, unbind and both bind tasks.
	 */
	String bnkAgrCd;
	String bindType;
	String quickCheck;
	String smsFlg;
	String smsType;
	/**
	 * Used by the quick check and both bind tasks.
	 */
	String bnkCrdNo;
	String cvv2;
	String crdExpDt;
	String crdType;
	String bnkMblNo;
	String usrCnm;
	String idNo;
	String dynSms;
	String smsJrnNo;
	String oldOrdNo;
}
