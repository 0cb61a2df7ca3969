/*
 * Runs a server-driven card session that relays APDU commands between the server and a remote APDU
 * service holding the secure element. Phase 0 asks the remote service for the SEID and polls the
 * flags set by CardSessionCallback. Phase 1 queues a TSM login task, whose success for command 273
 * leads to phase 2, which submits the opening command 100116. Each server reply reaching
 * handleResult either carries an APDU list, sent as JSON to the remote service in phase 3, or ends
 * the session; the callback returns each card response to the server, so the two alternate until a
 * reply has no APDUs.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.service.MocamService;

import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardSessionTask extends ApduTask implements TaskEventListener {
	CommandList cardSession;
	String sessionId;
	private ApduService remoteService = null;
	private SwpServiceConnection serviceManager = null;
	String pin = "123";
	long commandCode = 100116L;
	private String apduJson = null;
	String seid = null;
	boolean succeeded = false;
	boolean failed = false;
	private Object lock = new Object();
	private RemoteCallback3 callback = new CardSessionCallback(this);

	public static CardSessionTask create(Context ctx, TaskScheduler rq) {
		CardSessionTask task = new CardSessionTask(ctx, rq);
		return task;
	}

	private CardSessionTask(Context ctx_, TaskScheduler rq_) {
		super(ctx_, rq_, 132);
		seid = MocamSettings.getInstance(context).getSeid();
		serviceManager = ((MocamApp) context.getApplicationContext()).getSwpServiceConnection();
		// The callback is registered once per task; a RemoteException reports error 33794 and
		// finishes the task before any phase runs.
		if (remoteService == null && serviceManager != null) {
			remoteService = serviceManager.getService();
			try {
				if (remoteService != null) {
					remoteService.registerCallback(callback);
				}
			} catch (RemoteException e) {
				notifyError(33794, 33794, e.getMessage());
				finish();
			}
		}
		// Since succeeded is still false here, a card state of 0 starts at phase 0 (the SEID
		// query) and any other state goes straight to phase 2.
		if (((MocamService) context).getCardStateValue() == 0) {
			if (succeeded) {
				setPhase(1);
			} else {
				setPhase(0);
			}
		} else {
			setPhase(2);
		}
	}

	/**
	 * 把XML中的APDU列表转换成交给远程服务执行的JSON字符串
	 */
	private String translateToApduJson(XmlNode apduList, int offesetPercess, int endPercent, String progress) {
		// Clears the previous JSON first, so a failed conversion leaves null and phase 3 then ends
		// the session as unavailable.
		apduJson = null;
		JSONObject json = new JSONObject();
		String jsonStr = null;
		try {
			Vector elemList = apduList.getChildrenByName("APDU");
			List apdulist = new LinkedList();
			for (int i = 0; i < elemList.size(); i++) {
				XmlNode elem = (XmlNode) elemList.elementAt(i);
				String apdu = elem.getText();
				apdulist.add(apdu);
			}
			json.put("apdulist", new JSONArray(apdulist));
			json.put("offsetPercent", offesetPercess);
			json.put("endPercent", endPercent);
			json.put("progress", progress);
			Logger2.debug("translate2apduJsonStr", json.toString());
			jsonStr = json.toString();
		} catch (JSONException e) {
			Logger2.debug("translate2apduJsonStr", e.getMessage());
			jsonStr = null;
		}
		return jsonStr;
	}

	/**
	 * 解析卡指令的执行结果，statu为1或解析失败时返回null
	 */
	static CardPorInfo parseCardResponse(String msg) {
		// Every key except statu is required: a missing sw, index, rsp, apdu or percent throws
		// JSONException and yields null, and a missing statu defaults to 1, which also yields
		// null. The rsp and apdu hex strings are decoded to bytes.
		CardPorInfo result = null;
		try {
			Logger2.debug("parse2CardPOR", msg);
			JSONObject json = new JSONObject(msg);
			int sw = json.getInt("sw");
			int apietrator = json.getInt("index");
			String porString = json.getString("rsp");
			String command = json.getString("apdu");
			int percent = json.getInt("percent");
			int status = json.optInt("statu", 1);
			if (status == 1) {
				result = null;
			} else {
				byte[] por = HexUtil.decode(porString);
				result = CardPorInfo.create(sw, apietrator, por, HexUtil.decode(command), percent);
			}
		} catch (JSONException e) {
			Logger2.debug("parse2CardPOR", e.getMessage());
			result = null;
		}
		return result;
	}

	/**
	 * Passes null to the remote transmit call; the error and end-of-session paths call this before
	 * failing or finishing.
	 */
	final void stopRemoteSession() {
		try {
			if (remoteService != null) {
				remoteService.transmit((String) null);
			}
		} catch (RemoteException e) {
			Logger2.debug("APDUTask", e.getMessage());
			notifyError(33794, 33794, e.getMessage());
			finish();
		}
	}

	@Override
	public final void onStatus(int what) {}

	@Override
	public final void onSuccess(int what, int command, int code, Object data) {
		// Only the login's success for command 273 moves the session on to submitting the opening
		// command.
		if (command == 273) {
			gotoPhase(2);
		}
	}

	@Override
	public final boolean handleResult(int command, XmlNode response) {
		String progressText = XmlUtils.getText(response, "Progress");
		int percent = XmlUtils.getInt(response, "ProgressPercent");
		sessionId = XmlUtils.getText(response, "SessionID");
		XmlUtils.getText(response, "CommandID");
		XmlNode apduList = response.getChildByName("APDUList");
		if (apduList != null && apduList.getChildCount() > 0) {
			// A negative ProgressPercent gives no new target: with progress at 40 and percent -1,
			// both offsetPercent and endPercent become 40.
			int endPercent = percent < 0 ? progress : percent;
			apduJson = translateToApduJson(apduList, progress, endPercent, progressText);
			gotoPhase(3);
		} else {
			((MocamService) context).setCardState(0);
			notifyEvent(33793, (Object) context.getString(R.string.card_session_finished));
			stopRemoteSession();
			finish();
		}
		return false;
	}

	@Override
	public final void onError(int what, int command, int code, Object data) {
		MocamSettings.getInstance(context).setSeid(null);
		notifyError(33794, 33794, data);
		stopRemoteSession();
		finish();
	}

	@Override
	protected final boolean reportError(int kind, String data) {
		// Unlike onError, this keeps the saved SEID and does not finish the task, and it returns
		// true to the caller.
		notifyError(33794, 33794, data);
		stopRemoteSession();
		return true;
	}


	@Override
	public final void runPhase() {
		switch (getPhase()) {
		case 0:
			succeeded = false;
			failed = false;
			try {
				if (remoteService != null) {
					remoteService.query("123");
				}
			} catch (RemoteException e) {
				MocamSettings.getInstance(context).setSeid(null);
				notifyError(33794, 33794, e.getMessage());
				finish();
				break;
			}
			// 等待远程服务返回SEID，最多10次，每次200毫秒
			int count = 0;
			// The callback thread sets succeeded or failed through the synchronized mark methods;
			// the loop rechecks after each wait of up to 200 ms, so with no answer it gives up
			// after about 2 seconds.
			while (!succeeded) {
				synchronized (lock) {
					try {
						lock.wait(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				++count;
				if (succeeded || failed || count >= 10) {
					break;
				}
			}
			// Failure is checked before timeout, so a failure reported during the last wait gives
			// error 33796 rather than the timeout message.
			if (failed) {
				notifyError(33796, getTaskCode(), context.getString(R.string.card_session_seid_failed));
				finish();
				break;
			}
			if (!succeeded && count >= 10) {
				notifyError(33794, getTaskCode(), context.getString(R.string.card_session_timeout));
				finish();
				break;
			}
			if (succeeded) {
				gotoPhase(1);
			} else {
				gotoPhase(0);
			}
			break;

		case 1:
			// The login task reports back through this task's onSuccess and onError, so this phase
			// only queues it.
			LoginTask task = LoginTask.createTsm(context, scheduler);
			task.eventListener = this;
			task.uiHandler = uiHandler;
			scheduler.addTask(task);
			break;

		case 2:
			cardSession = new CommandList();
			Command command = Command.createWithPackage(pin, null,
					new String[] { String.valueOf(commandCode) });
			cardSession.addCommand(command);
			submitResult(commandCode, cardSession, pin);
			break;
			
		case 3:
			try {
				// apduJson is null when the last conversion failed, and remoteService is null when
				// no service was available at construction.
				if (remoteService != null && apduJson != null) {
					remoteService.transmit(apduJson);
				} else {
					stopRemoteSession();
					notifyError(33794, getTaskCode(), context.getString(R.string.card_session_service_unavailable));
					finish();
				}
			} catch (RemoteException e) {
				Logger2.debug("APDUTask", e.getMessage());
				MocamSettings.getInstance(context).setSeid(null);
				notifyError(33794, getTaskCode(), e.getMessage());
				finish();
			}
			break;
		}
	}


	public final synchronized void markSucceeded() {
		succeeded = true;
	}


	public final synchronized void markFailed() {
		failed = true;
	}
}
