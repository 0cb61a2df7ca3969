/*
 * Builds pay-password requests and converts their replies: change, reset, status and mobile
 * queries, usage, and the NP limit query and switch. Factories set a task code plus the fields
 * that request reads. sendRequest maps those fields, or the stored mobile number, into a parameter
 * table, and handleResult reads the reply BODY. Status and limit replies complete with
 * colon-joined strings in which missing values read "null". The mobile query passes the whole
 * reply node on, and the rest complete with no data.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;

public final class PayPasswordTask extends ProtocolTask
{
	private PayPasswordTask(Context context, TaskScheduler taskScheduler,
			int taskCode)
	{
		super(context, taskScheduler, taskCode);
	}

	public static PayPasswordTask createChangePassword(Context context,
			TaskScheduler taskScheduler, String oldPayPassword,
			String oldPayKey, String newPayPassword, String newPayKey)
	{
		PayPasswordTask task = new PayPasswordTask(context, taskScheduler,
				61473);
		task.oldPayPassword = oldPayPassword;
		task.oldPayKey = oldPayKey;
		task.newPayPassword = newPayPassword;
		task.newPayKey = newPayKey;
		return task;
	}

	public static PayPasswordTask createQueryPayStatus(Context context,
			TaskScheduler taskScheduler)
	{
		return new PayPasswordTask(context, taskScheduler, 61474);
	}

	public static PayPasswordTask createMobileQuery(Context context,
			TaskScheduler taskScheduler)
	{
		return new PayPasswordTask(context, taskScheduler, 61475);
	}

	/**
	 * mode picks which pair of values is sent: 1 sends them as QUES1/ANS1, 2 as SECMBL/CHKNO, 4 as
	 * IDNO/CRDNO, and any other mode sends neither.
	 */
	public static PayPasswordTask createResetPassword(Context context,
			TaskScheduler taskScheduler, int mode, String verifyValue,
			String verifyAnswer, String newPayPassword, String newPayKey)
	{
		PayPasswordTask task = new PayPasswordTask(context, taskScheduler,
				61476);
		task.mode = mode;
		task.verifyValue = verifyValue;
		task.verifyAnswer = verifyAnswer;
		task.newPayPassword = newPayPassword;
		task.newPayKey = newPayKey;
		return task;
	}

	public static PayPasswordTask createNpLimitQuery(Context context,
			TaskScheduler taskScheduler)
	{
		return new PayPasswordTask(context, taskScheduler, 61504);
	}

	/**
	 * mode is sent as OPRFLG; when it is 0, the old password and key are not sent.
	 */
	public static PayPasswordTask createNpLimitSwitch(Context context,
			TaskScheduler taskScheduler, int mode, int npLimit,
			String oldPayPassword, String oldPayKey)
	{
		PayPasswordTask task = new PayPasswordTask(context, taskScheduler,
				61505);
		task.mode = mode;
		task.npLimit = npLimit;

		task.oldPayPassword = oldPayPassword;
		task.oldPayKey = oldPayKey;
		return task;
	}

	public static PayPasswordTask createSetUsage(Context context,
			TaskScheduler taskScheduler)
	{
		return new PayPasswordTask(context, taskScheduler, 61477);
	}

	@Override
	public final boolean handleResult(int what, XmlNode node)
	{
		// The builder and BODY node are set up once for all branches, though only the status and
		// limit queries read them.
		StringBuilder sb = new StringBuilder();
		XmlNode head = node.getChildByName("BODY");

		switch (getTaskCode())
		{
		case 61474:
		{
			String setFlag = XmlUtils.getText(head, "SETFLG");
			String ques1 = XmlUtils.getText(head, "QUES1");
			String mbl = XmlUtils.getText(head, "SECMBL");
			int idno = XmlUtils.getInt(head, "IDNOFLG");
			String crdno = XmlUtils.getText(head, "CRDNO");
			String bnknm = XmlUtils.getText(head, "BNKNM");

			// Each text field becomes the literal "null" when missing or empty, so the six fields
			// keep their places; e.g. SETFLG "1", empty QUES1, no SECMBL, IDNOFLG 1, CRDNO "C" and
			// BNKNM "B" give "1:null:null:1:C:B".
			sb.append(
					(setFlag == null || setFlag.equals("")) ? "null" : setFlag)
					.append(":").append(
							(ques1 == null || ques1.equals("")) ? "null"
									: ques1).append(":");
			sb.append((mbl == null || mbl.equals("")) ? "null" : mbl).append(
					":");
			sb.append(idno).append(":");
			sb.append((crdno == null || crdno.equals("")) ? "null" : crdno)
					.append(":");
			sb.append((bnknm == null || bnknm.equals("")) ? "null" : bnknm);

			complete(61474, 1, sb
					.toString());
			break;
		}

		case 61475:
			// The unparsed reply node is handed on as the result, so the caller reads its fields.
			complete(61475, 1, node);
			break;

		case 61476:
			// A reset is reported as a password change
			complete(61473, 1, null);
			break;

		case 61477:
			complete(61477, 1, null);
			break;

		case 61473:
			complete(61473, 1, null);
			break;

		case 61504:
		{
			String userNpFlg = XmlUtils.getText(head, "USERNPFLG");
			String sysNpLmt = XmlUtils.getText(head, "SYSNPLMT");
			String userNpLmt = XmlUtils.getText(head, "USERNPLMT");

			// Three fields in the order USERNPFLG, SYSNPLMT, USERNPLMT; e.g. "1", missing, "500"
			// give "1:null:500".
			sb.append(
					(userNpFlg == null || userNpFlg.equals("")) ? "null"
							: userNpFlg).append(":").append(
					(sysNpLmt == null || sysNpLmt.equals("")) ? "null"
							: sysNpLmt).append(":");
			sb.append(
					(userNpLmt == null || userNpLmt.equals("")) ? "null"
							: userNpLmt);

			complete(61504, 1, sb
					.toString());
			break;
		}

		case 61505:
			complete(61505, 1, null);
			break;
		}

		return true;
	}

	@Override
	public final void sendRequest()
	{
		// Every request except the change and limit ones sends the mobile number from settings,
		// which must be non-null because Hashtable rejects null values.
		switch (getTaskCode())
		{
		case 61474:
		{
			Hashtable params = new Hashtable<String, String>();
			params.put("MBLNO", MocamSettings.getInstance(context)
					.getMobileNo());
			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2202030, params));
			break;
		}

		case 61475:
		{
			Hashtable params = new Hashtable<String, String>();
			params.put("MBLNO", MocamSettings.getInstance(context)
					.getMobileNo());
			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2202035, params));
			break;
		}

		case 61476:
		{
			Hashtable params = new Hashtable<String, String>();
			params.put("MBLNO", MocamSettings.getInstance(context)
					.getMobileNo());
			// MDFTYP is sent for every mode, including modes the switch below does not handle.
			params.put("MDFTYP", Integer.toString(mode));
			switch (mode)
			{
			case 1:
				params.put("QUES1", verifyValue);
				params.put("ANS1", verifyAnswer);
				break;
			case 2:
				params.put("SECMBL", verifyValue);
				params.put("CHKNO", verifyAnswer);
				break;
			case 4:
				params.put("IDNO", verifyValue);
				params.put("CRDNO", verifyAnswer);
				break;
			}
			params.put("NEWPAYPSWD", newPayPassword);
			params.put("NEWPAYKEY", newPayKey);

			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2202040, params));
			break;
		}

		case 61477:
		{
			Hashtable params = new Hashtable<String, String>();

			params.put("MBLNO", MocamSettings.getInstance(context)
					.getMobileNo());

			// The usage type is fixed at "1", so this task takes no arguments.
			params.put("USETYP", "1");
			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2201110, params));
			break;
		}

		case 61473:
		{
			Hashtable params = new Hashtable<String, String>();
			params.put("PSWTYP", "P");
			params.put("OPAYPW", oldPayPassword);
			params.put("OPAYKEY", oldPayKey);
			params.put("NPAYPW", newPayPassword);
			params.put("NPAYKEY", newPayKey);

			// MSGPSW is added only when msgPassword is non-empty; the other four values must be
			// non-null.
			if (!TextUtils.isEmpty(msgPassword))
			{
				params.put("MSGPSW", msgPassword);
			}

			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2202010, params));
			break;
		}

		case 61504:
		{
			Hashtable params = new Hashtable<String, String>();

			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2201148, params));
			break;
		}

		case 61505:
		{
			Hashtable params = new Hashtable<String, String>();
			params.put("OPRFLG", Integer.toString(mode));
			// The limit goes out as its decimal text, e.g. 500 becomes "500".
			params.put("USERNPLMT", Integer.toString(npLimit));

			if (mode != 0)
			{
				params.put("PAYPSW", oldPayPassword);
				params.put("PAYKEY", oldPayKey);
			}

			send(PayRequestBuilder.getInstance(context)
					.buildTransactionRequest(2201146, params));
			break;
		}
		}
	}

	/**
	 * Shared by the reset task, where it is sent as MDFTYP, and the limit switch, where it is sent
	 * as OPRFLG.
	 */
	int mode;
	int npLimit;
	String msgPassword;
	/**
	 * The new password and key are used by both the change and the reset tasks.
	 */
	String newPayPassword;
	String newPayKey;
	/**
	 * The old password and key serve the change task and, when mode is not 0, the limit switch.
	 */
	String oldPayPassword;
	String oldPayKey;
	String verifyValue;
	String verifyAnswer;
}
