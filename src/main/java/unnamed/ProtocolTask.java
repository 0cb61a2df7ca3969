/*
 * Base for request tasks: it decodes an XML reply and routes it by its response code. onResponse
 * decodes UTF-8 and finds the status node: ExecStatus/StatusCode, or HEAD/RSPCD for task codes
 * above 61440. It turns that code into an int; zero goes to the subclass's handleResult, and other
 * codes pass through a table of known server codes to dispatchResult. dispatchResult either starts
 * a login task that this task waits on, by raising reloginPending, or posts an error text.
 * Failures to decode or parse post error messages through the string mapper.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.MocamApp;

import java.io.UnsupportedEncodingException;

public abstract class ProtocolTask extends NetTask
{

	protected ProtocolTask(Context context, TaskScheduler scheduler,
			int taskCode)
	{
		super(scheduler, taskCode);
		this.context = context;
	}

	protected final MocamApp getApp()
	{
		return ((MocamApp) context.getApplicationContext());
	}

	protected final String getString(int resId)
	{
		return context.getString(resId);
	}

	protected final void showResource(int what, int strId)
	{
		postMessage(what, getString(strId));
	}

	/**
	 * Posts under what 12545, formatting msg into the mapped string for code 0x4000033.
	 */
	protected final void showMessage(String msg)
	{
		postMessage(
				12545,
				String.format(getString(ErrorStringMapper.resolveStringId(0x4000033)), msg));
	}

	protected final void showErrorCode(int what, int errorCode)
	{
		postMessage(what, getString(ErrorStringMapper.resolveStringId(errorCode)));
	}

	@Override
	public boolean onFailure(int what, byte arg[])
	{
		// The decimal digits of what are read as hexadecimal and tagged with 0x3000000; e.g. what
		// 12 is read as 0x12 and becomes 0x3000012.
		showErrorCode(what, Integer.parseInt((new StringBuilder()).append(what)
				.toString(), 16) | 0x3000000);
		return true;
	}

	/**
	 * Called with the parsed root when the response code is zero; subclasses return their handled
	 * flag.
	 */
	public abstract boolean handleResult(int what, XmlNode head);

	/** Set while a DependReloginTask logs in again; this task stays open until it is sent once more. */
	boolean reloginPending;

	@Override
	protected boolean isWaiting()
	{
		return reloginPending;
	}

	/**
	 * Returns false after submitting a login task, and otherwise whatever reportError returns.
	 */
	protected boolean dispatchResult(int what, XmlNode head)
	{
		if (900005 == what)
		{
			// Re-login first; the relogin task shares this task's watcher
			LoginTask loginTask = LoginTask.createTsm(context, taskScheduler);
			DependReloginTask relogin = new DependReloginTask(context,
					taskScheduler);

			relogin.subTask = loginTask;
			relogin.parentTask = this;

			MocamServiceConnection mocamServiceConnection = this.getApp().getMocamService();
			int loginWatcherId = relogin.watcherId;
			int selfWatcherId = this.watcherId;
			TaskEventListener theOtherWatcher = mocamServiceConnection
					.getWatcher(selfWatcherId);
			mocamServiceConnection.addWatcher(loginWatcherId, theOtherWatcher);

			// The relogin task takes over this task's extra argument, UI handler and listener, and
			// isWaiting now returns true until reloginPending is cleared.
			relogin.extraArg = extraArg;
			relogin.uiHandler = uiHandler;
			relogin.eventListener = eventListener;
			reloginPending = true;
			taskScheduler.submit(relogin);
		}
		else if (900004 == what)
		{
			// Same steps as above, but the inner login is the face login.
			LoginTask faceTask = LoginTask.createFaceLogin(context,
					taskScheduler);
			DependReloginTask relogin = new DependReloginTask(context,
					taskScheduler);

			relogin.subTask = faceTask;
			relogin.parentTask = this;

			MocamServiceConnection mocamServiceConnection = this.getApp().getMocamService();
			int loginWatcherId = relogin.watcherId;
			int selfWatcherId = this.watcherId;
			TaskEventListener theOtherWatcher = mocamServiceConnection
					.getWatcher(selfWatcherId);
			mocamServiceConnection.addWatcher(loginWatcherId, theOtherWatcher);

			relogin.extraArg = extraArg;
			relogin.uiHandler = uiHandler;
			relogin.eventListener = eventListener;
			reloginPending = true;
			taskScheduler.submit(relogin);
		}
		else
		{
			Logger2.error("MOCAM-BaseTask", head.toString());
			String execState = "ExecStatus";
			String tagSubNodeErrorCode = "StatusCode";
			String tagSubNodeErrorDesc = "StatusDescription";

			// Task codes above 61440 keep the status under BODY, with RSPCD and ERRORINFO, instead
			// of the ExecStatus layout.
			if (taskCode > 61440)
			{
				execState = "BODY";
				tagSubNodeErrorCode = "RSPCD";
				tagSubNodeErrorDesc = "ERRORINFO";
			}
			XmlNode node = head.getChildByName(execState);
			XmlNode eleErrorCode = node.getChildByName(tagSubNodeErrorCode);
			XmlNode eleErrorDesc = node.getChildByName(tagSubNodeErrorDesc);
			String errorMsg = null;

			// A missing or empty description falls back to a fixed resource string.
			if (eleErrorDesc == null || eleErrorDesc.getText() == null
					|| eleErrorDesc.getText().length() == 0)
			{
				errorMsg = getString(R.string.pay_entry_handler_string_1);
			}
			else
			{
				errorMsg = eleErrorDesc.getText();
			}

			if (eleErrorCode != null)
			{
				try
				{
					if (eleErrorCode.getText().length() > 0)
					{
						Integer.parseInt(eleErrorCode.getText(), 16);
					}
				}
				catch (NumberFormatException e)
				{
				}
			}

			return reportError(what, errorMsg);
		}

		return false;
	}

	@Override
	public boolean onResponse(byte arg[])
	{
		XmlNode head;

		// Empty or missing bytes post error 0x4000001 with what 61000 and stop.
		if (arg == null || arg.length == 0)
		{
			Logger2.error("MOCAM-BaseTask", (new StringBuilder()).append(
					"RSP Data = null,phase:").append(getPhase()).toString());
			showErrorCode(61000, 0x4000001);
			return true;
		}

		String rspText;

		try
		{
			rspText = new String(arg, "utf-8");
			head = XmlParser.parse(rspText);
			// A parse failure or blank text posts 0x4000003.
			if (head == null || rspText.trim().length() == 0)
			{
				Logger2.error("MOCAM-BaseTask",
						(new StringBuilder())
								.append("RSP TreeBuilder.parseTree fail:")
								.append(rspText).toString());
				showErrorCode(61000, 0x4000003);
				return true;
			}
		}
		catch (UnsupportedEncodingException e)
		{
			Logger2.error("MOCAM-BaseTask", "RSP encode Unsupported");
			e.printStackTrace();
			showErrorCode(61000, 0x4000002);
			return true;
		}

		String rspNode = "ExecStatus";
		String rspCode = "StatusCode";

		if (taskCode > 61440)
		{
			rspNode = "HEAD";
			rspCode = "RSPCD";
		}

		XmlNode header = head.getChildByName(rspNode);

		// A reply without the status node or its code child is reported like an empty one, with
		// 0x4000001.
		if (header == null || header.getChildByName(rspCode) == null)
		{
			Logger2.error("MOCAM-BaseTask", "RSP not exist node");
			showErrorCode(61000, 0x4000001);
			return true;
		}

		int m = 0;

		String code = null;
		try
		{
			XmlNode codeNode = header.getChildByName(rspCode);
			code = codeNode.getText();
			m = Integer.parseInt(code);
		}
		catch (NumberFormatException e)
		{
			// A non-decimal code is retried as hex only for task codes below 61440; other tasks
			// get 99998 and keep the text in code for the mapping below, e.g. "CLI99993" becomes
			// 900005 there.
			if (getTaskCode() < 61440)
			{
				try
				{
					XmlNode codeNode = header.getChildByName(rspCode);
					m = Integer.parseInt(codeNode.getText(), 16);
				}
				catch (NumberFormatException nfe)
				{
					nfe.printStackTrace();
					Logger2.debug("MOCAM-BaseTask",
							(new StringBuilder())
									.append("RSP_CODE:")
									.append(header.getChildByName(rspCode)
											.getText()).toString());
					Logger2.debug("MOCAM-BaseTask",
							(new StringBuilder()).append("RSP:")
									.append(rspText).toString());
					showErrorCode(61000, 0x4000001);
					return true;
				}
			}
			else
			{
				m = 99998;
			}
		}

		if (Logger2.enabled)
		{
			Logger2.debug("MOCAM-BaseTask",
					(new StringBuilder()).append("RSP_CODE:")
							.append(header.getChildByName(rspCode).getText())
							.toString());
			Logger2.debug("MOCAM-BaseTask",
					(new StringBuilder()).append("RSP:").append(rspText)
							.toString());
		}

		// Only a code of exactly 0 reaches handleResult.
		if (m == 0)
		{
			return handleResult(m, head);
		}

		// Map known server error codes to internal result codes
		if (getTaskCode() > 61440
				&& (!TextUtils.isEmpty(code)))
		{
			if (code.equals("CLI99993") || code.equals("FUN03001")
					|| code.equals("PTS11001") || code.equals("CLI99995")
					|| code.equals("CLI99996") || code.equals("CLI99997")
					|| code.equals("CLI99998") || code.equals("LPS20050")
					|| code.equals("MKM31053") || code.equals("URM20559")
					|| code.equals("LPS13100") || code.equals("BAS40101"))
			{
				m = 900005;
			}
			else if (code.equals("CLI02051"))
			{
				m = 900006;
			}
			else if (code.equals("CLI90000"))
			{
				m = 90000;
			}
			else if (code.equals("CLI99991"))
			{
				m = 900003;
			}
			else if (code.equals("CLI90001"))
			{
				m = 900001;
			}
		}
		else if (!TextUtils.isEmpty(code))
		{
			// For the other tasks, a decimal "900001" is remapped to 900005 so that it triggers
			// the createTsm relogin; a numeric "900004" keeps its value and reaches the face-login
			// path.
			if (code.equals("900001"))
			{
				m = 900005;
			}
		}
		else if ((!TextUtils.isEmpty(code)) && code.equals("900004"))
		{
			m = 900004;
		}

		return dispatchResult(m, head);
	}

	/**
	 * The default error path posts the message under what and always returns true; subclasses may
	 * override it.
	 */
	protected boolean reportError(int what, String msg)
	{
		postMessage(what, msg);
		return true;
	}
}
