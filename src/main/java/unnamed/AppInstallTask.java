/*
 * Runs one remote app task, with a type and operation chosen by its factory. Types 64, 66, 67 and
 * 82 start at operation 10001. Once the service connects, they pass 1, 3, 4 or 9 to
 * dispatchOperation. Those same values are the operations that queryApp sends as one-command
 * batches and that handleResult settles through executeTask. Types 5, 19 and 6 work from a stored
 * app record found by aid and area. With remote set, a found record is posted locally and its
 * stored flags are updated. Otherwise its details go to the slave service, and replies come back
 * through onStep and onProgress.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.service.MocamService;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInstallTask extends BaseRemoteTask {
	/**
	 * Passed to queryApp and reportStatus, except that operation 9 sends null in its place.
	 */
	String clientKey;
	/**
	 * Changed only by setRemote. When true, a found record is posted through postTask instead of
	 * being sent with sendAppRequest.
	 */
	boolean remote;
	/**
	 * Throttles onProgress to one post per second. It starts at 0, so the first update that
	 * qualifies is always posted.
	 */
	long lastReportTime;

	private AppInstallTask (Context context, TaskScheduler scheduler, int taskType) {
		super (context, scheduler, taskType);
	}

	/**
	 * Types 64, 66, 67 and 82 all start at operation 10001, for which executeStep calls
	 * startOperation.
	 */
	public static AppInstallTask newInstallTask (Context context, TaskScheduler scheduler, String aid, String clientKey) {
		AppInstallTask task= new AppInstallTask (context, scheduler, 66);
		task.aid= aid;task.clientKey= clientKey;
		task.setOperation (10001);
		return task;
	}

	/**
	 * Only this factory sets appVersion, which reportStatus then adds to every status payload as
	 * appversion.
	 */
	public static AppInstallTask newInstallTaskWithVersion (Context context, TaskScheduler scheduler, String aid, String clientKey, String appVersion) {
		AppInstallTask task= new AppInstallTask (context, scheduler, 64);
		task.aid= aid;task.clientKey= clientKey;task.appVersion= appVersion;
		task.setOperation (10001);
		return task;
	}

	public static AppInstallTask newStartTask (Context context, TaskScheduler scheduler, String aid, String clientKey) {
		AppInstallTask task= new AppInstallTask (context, scheduler, 67);
		task.aid= aid;task.clientKey= clientKey;
		task.setOperation (10001);
		return task;
	}

	public static AppInstallTask newUpdateTask (Context context, TaskScheduler scheduler, String aid, String clientKey) {
		AppInstallTask task= new AppInstallTask (context, scheduler, 82);
		task.aid= aid;task.clientKey= clientKey;
		task.setOperation (10001);
		return task;
	}

	/**
	 * Type 5 starts at operation 7, which runs loadAndInstall. On release, the loaded card is also
	 * sent under protocol 21.
	 */
	public static AppInstallTask newDownloadTask (Context context, TaskScheduler scheduler, String aid, String clientKey) {
		AppInstallTask task= new AppInstallTask (context, scheduler, 5);
		task.aid= aid;task.clientKey= clientKey;
		task.setOperation (7);
		return task;
	}

	/**
	 * Type 19 starts at operation 8, which needs the app to be stored in area 1 already.
	 */
	public static AppInstallTask newActivateTask (Context context, TaskScheduler scheduler, String aid, String clientKey) {
		AppInstallTask task= new AppInstallTask (context, scheduler, 19);
		task.aid= aid;task.clientKey= clientKey;
		task.setOperation (8);
		return task;
	}

	/**
	 * Type 6 starts at operation 5, which loads the area 1 record through loadCard.
	 */
	public static AppInstallTask newQueryTask (Context context, TaskScheduler scheduler, String aid, String clientKey) {
		AppInstallTask task= new AppInstallTask (context, scheduler, 6);
		task.aid= aid;task.clientKey= clientKey;
		task.setOperation (5);
		return task;
	}

	/**
	 * Looks up the aid in area 1, then 4, then 3. If no area has it, the method requests app
	 * information. handleResult case 7 then stores the reply in area 1 and calls this method
	 * again, so the second pass finds the record in area 1.
	 */
	private void loadAndInstall () {
		String aid= this.aid;
		AppInfo app= MocamDao.getAppByAidAndArea (context, aid, 1);
		// Records whether area 1 already held the app. In remote mode, a record found only in area
		// 4 or 3 is then copied into area 1.
		boolean downloaded= app != null;
		if (app == null) {
			app= MocamDao.getAppByAidAndArea (context, aid, 4);
			if (app == null) {
				app= MocamDao.getAppByAidAndArea (context, aid, 3);
			}
		}
		if (app == null) {
			sendRequest (MocamProtocol.getInstance(context).getApplicationInformation(MocamProtocol.commandIdB, aid));
		} else {
			this.card= app;
			if (remote) {
				if (!downloaded) {
					MocamDao.insertApp(context, app, 1);
				}
				postTask (1296, H, aid);
				checkDownloaded (app);
			} else {
				handleCardInfo (app);
			}
		}
	}

	private void checkDownloaded (AppInfo card) {
		// Writes only when the stored flag is not already 1.
		if (card.getWriteSeFlag () != 1) {
			MocamDao.updateWriteSeFlag (context, 1, aid);
		}
	}

	@Override
	protected final void onStep (int status) {
		// Status 3, 5 or 6 ends the flow, and any other status is ignored. In remote mode, a 6
		// also sets operation 32 on the area 4 record, if there is one.
		if (status == 3 || status == 5 || status == 6) {
			if (remote) {
				if (status == 6) {
					AppInfo app= MocamDao.getAppByAidAndArea(context, aid, 4);
					if (app != null) {
						app.setOperation((byte) 32);
						MocamDao.updateAppInfo(context, app, 4);
					}
				}
				finishTask ();
			} else {
				finish ();
			}
		}
	}

	@Override
	protected final void onProgress (int status, String extraInfo) {
		// Only status 2 carries percent and statusmsg. A payload that is not valid JSON or lacks
		// either key is logged and skipped, leaving the earlier progress in place.
		if (status == 2) {
			try {
				JSONObject jsonObject= new JSONObject(extraInfo);
				int percent= jsonObject.getInt("percent");
				progressMsg= jsonObject.getString("statusmsg");
				this.lastProgress= percent;
				// Posts at most once per 1000 ms, and only when progress beats the card's stored
				// percent. For example, 40 after a stored 35 is posted, but 30 is not. No card
				// means no post.
				if (System.currentTimeMillis() - lastReportTime > 1000 && card != null) {
					if (lastProgress > card.getProgressPercent()) {
						postTask (1283, lastProgress, progressMsg);
						lastReportTime= System.currentTimeMillis();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onServiceConnected (SmartCardClient client) {
		// A null client ends the task with an error. Task types 5, 6 and 19 reach no dispatch
		// here.
		if (client == null) {
			showErrorCode (25345, 16777222);
			finish ();
		} else {
			int taskType= getTaskType ();
			if (taskType == 64) {
				dispatchOperation (1);
			} else if (taskType == 66) {
				dispatchOperation (3);
			} else if (taskType == 67) {
				dispatchOperation (4);
			} else if (taskType == 82) {
				dispatchOperation (9);
			}
		}
	}

	@Override
	public final boolean isTaskFinished () {
		// Sends percent argument 1 and status 0 on every call, then reports the task finished.
		reportStatus (1, 0, clientKey, "流程完成");
		return true;
	}

	@Override
	public final void executeStep () {
		// Types 64, 66 and 67, but not 82, get a preprocess notice (percent argument 2, status 4),
		// and only when the service reports its SDK ready.
		if (getTaskType () == 64 || getTaskType () == 66 || getTaskType () == 67) {
			if (((MocamService) context).isSdkReady ()) {
				reportStatus(2, 4, clientKey, getString(R.string.mocam_preprocess_finished));
			}
		}
		switch (getOperation ()) {
		case 8 :
			// Needs the record already in area 1. If it is missing, the task shows an error and
			// finishes.
			card= MocamDao.getAppByAidAndArea (context, aid, 1);
			if (card == null) {
				showErrorCode (1432, 67108914);
				finish ();
			} else {
				if (remote) {
					postTask (4880, H, aid);
					checkDownloaded (card);
					AppInfo appInfo= card;
				} else {
					handleCardInfo (card);
				}
			}
			break;
		case 7 :
			loadAndInstall ();
			break;
		case 10001 :
			startOperation ();
			break;
		case 3 :
			queryApp (aid, clientKey, 100103L);
			break;
		case 4 :
			queryApp (aid, clientKey, 100104L);
			break;
		case 5 :
			// loadCard has already shown the error for a missing record, so this case only has to
			// finish.
			loadCard (aid, 1);
			if (card == null) {
				finish ();
			} else {
				if (remote) {
					postTask (1552, H, aid);
					markActivated ();
				} else {
					handleCardInfo (card);
				}
			}
			break;
		case 1 :
			queryApp (aid, clientKey, 100501L);
			break;
		case 9 :
			// Operation 9 sends no client key with its command.
			queryApp (aid, null, 100115L);
			break;
		}
	}

	/**
	 * Replaces apduBatch with one command whose only argument is the operation number.
	 * handleResult later hands this same batch to executeTask with the matching number.
	 */
	private void queryApp (String aid, String clientKey, long operation) {
		apduBatch= new CommandList ();
		Command command= Command.createWithPackage (aid, clientKey, new String[]{String.valueOf(operation)});
		apduBatch.addCommand(command);
		submitResult (operation, apduBatch, aid);
	}

	private void handleCardInfo (AppInfo appInfo) {
		if (appInfo != null) {
			sendAppRequest (appInfo.getAppAid(), appInfo.getAppVersion(), appInfo.getClientPackageName(), appInfo.getClientVersionCode());
		}
	}

	@Override
	public final void release () {
		// For types 5 and 19, release sends protocol 21 with the card's version and client
		// details, but only if a card was loaded.
		if ((getTaskType () == 5 || getTaskType () == 19) && card != null) {
			sendRequest(21, aid, card.getAppVersion(), card.getClientPackageName(), card.getClientVersionCode());
		}
		super.release ();
	}

	@Override
	public final boolean handleResult (int errorCode, XmlNode root) {
		// Operations 1, 3, 4 and 9 take their result from executeTask, and operation 7 returns
		// false. Any other operation returns true.
		boolean ret= false;
		switch (getOperation ()) {
		case 1 :
			ret= executeTask (root, 100501L, apduBatch);
			break;
		case 3 :
			ret= executeTask (root, 100103L, apduBatch);
			break;
		case 4 :
			ret= executeTask (root, 100104L, apduBatch);
			break;
		case 9 :
			ret= executeTask (root, 100115L, apduBatch);
			break;
		case 7 :
			// Parses the AppInfo child, stores it in area 1, and reruns loadAndInstall, which now
			// finds the record there.
			AppInfo info= (AppInfo) XmlUtils.parseFromNode(root.getChildByName("AppInfo"), AppInfo.class);
			MocamDao.insertApp (context, info, 1);
			loadAndInstall ();
			break;
		default :
			ret= true;
			break;
		}
		return ret;
	}

	public final void setRemote () {
		remote= true;
	}

	@Override
	protected final void onFailure (int errorCode, String errorMessage) {
		// Failures of the four queryApp types are reported to the client before the parent's
		// failure handling runs.
		if (getTaskType () == 64 || getTaskType () == 66 || getTaskType () == 67 || getTaskType () == 82) {
			reportStatus (2, errorCode, clientKey, errorMessage);
		}
		super.onFailure (errorCode, errorMessage);
	}

	/** Clears the phase a factory set, so the action set next starts the operation afresh. */
	public final void prepareAction () {
		setPhase (0);
	}
}
