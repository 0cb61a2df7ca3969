/*
 * Runs card operations (install, remove, uninstall and abort) one at a time through a queue of
 * PendingOperate entries keyed by app AID, handing each to the card service connection. enqueue
 * adds an operate only when none for that AID is queued, and starts it at once when nothing is
 * current. Afterwards CardTaskHandler callbacks call processNext, which drops the finished operate
 * and starts the new queue head. The public entry points check and update the app status in the
 * local app manager or database before enqueuing. enqueue, processNext and the cancel and
 * uninstall paths change operateList and currOperate while holding the operateList lock.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.LinkedList;

public final class CardInstallManager {
	// AppInstallManager类似于IntentService,依次执行安装队列里的指令

	String TAG = "AppInstallMgr";
	/**
	 * Queue of PendingOperate entries, holding at most one per AID because enqueue skips an AID
	 * that is already present. The current operate stays in the list until processNext, a cancel
	 * or a task handler removes it.
	 */
	LinkedList operateList;
	MocamServiceConnection cardOperator;
	/**
	 * The operate now running on the card service, or null when idle. enqueue starts work
	 * immediately only while this is null.
	 */
	PendingOperate currOperate;
	Context context;
	/**
	 * Per-AID registry of task listeners. enqueue registers the caller's listener here, and
	 * CardTaskHandler dispatches results through it.
	 */
	Dispatcher listener;

	protected CardInstallManager(Context context, MocamServiceConnection cardOperator, Dispatcher listener) {
		this.context = context;
		this.cardOperator = cardOperator;
		this.listener = listener;
		operateList = new LinkedList();
	}

	/**
	 * For an app whose isSpecialSpNo is true, no new card task is started; the task id already
	 * stored in result is watched instead. Otherwise installCard returns a new task id. In both
	 * cases the operate tracker for the AID is cleared and then marked with 1.
	 */
	private int runInstallStep(PendingOperate currOperate2, CardTaskHandler taskHandler) {
		int taskInstallStepId = -1;
		AppInfo app = getApp().getLocalAppMgr().getAppInfo(currOperate2.appId);
		if (app.isSpecialSpNo()) {
			taskInstallStepId = currOperate2.result;
			cardOperator.addWatcher(currOperate2.result, taskHandler);
		} else {
			taskInstallStepId = cardOperator.installCard(currOperate2.appId,
					currOperate2.opParam, taskHandler);
		}
		getApp().getOperateTracker().clear(currOperate2.appId);
		getApp().getOperateTracker().mark(currOperate2.appId, 1);
		return taskInstallStepId;
	}

	/**
	 * Follows the same pattern as runInstallStep, but calls updateCard with the operate's
	 * parameter when the app is not special.
	 */
	private int runCancelStep(PendingOperate currOperate2, CardTaskHandler taskHandler) {
		int taskCancelStepId = -1;
		AppInfo app = getApp().getLocalAppMgr().getAppInfo(currOperate2.appId);
		if (app.isSpecialSpNo()) {
			taskCancelStepId = currOperate2.result;
			cardOperator.addWatcher(currOperate2.result, taskHandler);
		} else {
			taskCancelStepId = cardOperator.updateCard(currOperate2.appId,
					currOperate2.opParam, taskHandler);
		}
		getApp().getOperateTracker().clear(currOperate2.appId);
		getApp().getOperateTracker().mark(currOperate2.appId, 1);
		return taskCancelStepId;
	}

	/**
	 * Returns the index of the queued operate that matches aid. If one was
	 * not found, return -1 instead.
	 */
	final int indexOfOperate(String aid) {
		int count = operateList.size();
		if (Logger2.enabled) {
			Logger.debug(TAG, "indexOperate operateList.size: " + count);
		}
		// Linear scan. Both callers, enqueue and doCancelOperate, run it while holding the
		// operateList lock.
		for (int i = 0; i < count; i++) {
			if (((PendingOperate) operateList.get(i)).matchesAid(aid)) {
				return i;
			}
		}
		return -1;
	}

	final MocamApp getApp() {
		// The cast requires the application context to be a MocamApp instance.
		return (MocamApp) context.getApplicationContext();
	}

	/**
	 * 处理应用状态变更事件
	 * 
	 * @param info 应用信息
	 * @param opCode 事件类型
	 * @param taskId 事件对应的任务id
	 */
	public final void onAppStateEvent(AppInfo info, int opCode, int taskId) {
		int status = info.getStatus();
		// opCode 5 queues an install, 19 a remove and 6 an uninstall. Any other code is ignored.
		if (opCode == 5) {
			// 处理安装指令：仅当应用未安装、安装中或状态低字节为2、3时执行
			if (((status == -1) || (status == AppInfo.STATUS_INSTALLING) || (info.getStatusLowByte() == 3) || (info
					.getStatusLowByte() == 2))) {
				PendingOperate pendingOperate = new PendingOperate(this, info.appAid,
						PendingOperate.OPERATE_INSTALL, PendingOperate.OPERATE_PARAM_INSTALL);
				// Stores packed status (0,0,4) and flag 1 before queuing. taskId goes into result
				// so that runInstallStep can watch it instead of starting a task for apps whose
				// isSpecialSpNo is true.
				status = AppInfo.packStatus((byte) 0, (byte) 0, (byte) 4);
				getApp().getLocalAppMgr().setAppState(info.appAid, status);
				getApp().getLocalAppMgr().setAppFlag(info.appAid, (byte) 1);
				pendingOperate.result = taskId;
				enqueue(pendingOperate, null);
			}
		} else if (opCode == 19) {
			// 处理删除指令：仅当应用状态为已安装时执行
			if (status == AppInfo.STATUS_NORMAL) {
				PendingOperate pendingOperate = new PendingOperate(this, info.appAid,
						PendingOperate.OPERATE_REMOVE, PendingOperate.OPERATE_PARAM_REMOVE);
				// Remove uses packed status (1,0,4), which differs from the install case only in
				// its first byte.
				status = AppInfo.packStatus((byte) 1, (byte) 0, (byte) 4);
				getApp().getLocalAppMgr().setAppState(info.appAid, status);
				getApp().getLocalAppMgr().setAppFlag(info.appAid, (byte) 1);
				pendingOperate.result = taskId;
				enqueue(pendingOperate, null);
			}
		} else if (opCode == 6) {
			// Uninstall is accepted from normal, downloaded or update-available status. Unlike the
			// other two cases, the stored status and flag are left unchanged and only the tracker
			// is cleared.
			if ((status == AppInfo.STATUS_NORMAL) || (status == AppInfo.STATUS_DOWNLOADED)
					|| (status == AppInfo.STATUS_UPDATE_AVAILABLE)) {
				getApp().getOperateTracker().clear(info.appAid);
				PendingOperate pendingOperate = new PendingOperate(this, info.appAid,
						PendingOperate.OPERATE_UNINSTALL, PendingOperate.OPERATE_PARAM_UNINSTALL);
				pendingOperate.result = taskId;
				enqueue(pendingOperate, null);
			}
		}
	}

	/**
	 * 安装应用，或继续安装中应用的个人化
	 * 
	 * @param appInfo 应用信息
	 * @param taskListener 任务监听
	 */
	public final void doInstallApp(AppInfo appInfo, TaskEventListener taskListener) {
		// Status -1, the value doCancelOperate sets after deleting an app, leads to a fresh insert
		// and a full install. STATUS_INSTALLING resumes with the step parameter. Any other status
		// throws IllegalStateException.
		int status = appInfo.getStatus();
		if (status == -1) {
			// Packed status (0,0,1) is set on the object before any database write, so the row
			// update below stores it.
			status = AppInfo.packStatus((byte) 0, (byte) 0, (byte) 1);
			appInfo.setStatus(status);
			// Local flag bits 0 and 1 choose how the row is written. Bit 0 is moved to bit 2 and
			// bit 1 is cleared. If bit 1 was set and an installed row exists in area 1, only that
			// row's local property and status are updated, so bit 2 survives. In every other case
			// the property is written, bit 2 is cleared and a new row is inserted in area 1.
			if ((appInfo.isLocalFlagBit1Set()) || (appInfo.isLocalFlagBit0Set())) {
				if (appInfo.isLocalFlagBit0Set()) {
					appInfo.setLocalFlagBit0((byte) 0);
					appInfo.setLocalFlagBit2((byte) 1);
				}
				if (appInfo.isLocalFlagBit1Set()) {
					appInfo.setLocalFlagBit1((byte) 0);
					if (MocamDao.isAppInstalled(context, appInfo.appAid)) {
						ContentValues values = new ContentValues();
						values.put("appLocalProperty", Integer.valueOf(appInfo.getLocalProperty()));
						values.put("AppStatus", Integer.valueOf(status));
						context.getContentResolver().update(MocamProvider.APP_INFO_URI, values,
								"appAID=? and installArea=?", new String[] { appInfo.appAid, "1" });
					} else {
						MocamDao.updateAppLocalProperty(context, appInfo.appAid, appInfo.getLocalProperty());
						appInfo.setLocalFlagBit2((byte) 0);
						MocamDao.insertApp(context, appInfo, 1);
					}
				} else {
					MocamDao.updateAppLocalProperty(context, appInfo.appAid, appInfo.getLocalProperty());
					appInfo.setLocalFlagBit2((byte) 0);
					MocamDao.insertApp(context, appInfo, 1);
				}

			} else {
				MocamDao.insertApp(context, appInfo, 1);
			}
			// 同步应用信息
			PendingOperate operate = new PendingOperate(this, appInfo.appAid, PendingOperate.OPERATE_INSTALL,
					PendingOperate.OPERATE_PARAM_INSTALL);

			this.enqueue(operate, taskListener);
		} else if (status == AppInfo.STATUS_INSTALLING) {
			// Packed status (0,1,1) records the resumed personalization before the step operate is
			// queued.
			status = AppInfo.packStatus((byte) 0, (byte) 1, (byte) 1);
			appInfo.setStatus(status);
			MocamDao.updateAppStatus(context, appInfo.getAppAid(), status);
			// 同步应用个人化
			PendingOperate operate = new PendingOperate(this, appInfo.appAid, PendingOperate.OPERATE_INSTALL,
					PendingOperate.OPERATE_PARAM_INSTALL_STEP);
			this.enqueue(operate, taskListener);
		} else {
			Logger.debug(TAG, "doInstallApp 应用状态异常  AppState:" + appInfo.getStatus());
			throw new IllegalStateException("应用状态异常 ");
		}
	}

	/**
	 * Registers the listener even when the AID is already queued, then adds the operate only if
	 * its AID is absent. When idle, the new operate goes to the list head, becomes current and
	 * starts at once. Otherwise it waits at the tail for processNext.
	 */
	final void enqueue(PendingOperate pendingOperate, TaskEventListener taskListener) {
		synchronized (operateList) {
			listener.register(pendingOperate.appId, taskListener);
			int lastOpIndex = indexOfOperate(pendingOperate.appId);
			if (lastOpIndex < 0) {
				if (currOperate == null) {
					// The operate that becomes current sits at the list head, matching the
					// getFirst pick in processNext.
					operateList.addFirst(pendingOperate);
				} else {
					operateList.add(pendingOperate);
				}
				if (currOperate == null) {
					currOperate = pendingOperate;
					CardTaskHandler taskHandler = new CardTaskHandler(this, pendingOperate.appId, listener);

					int taskId = -1;
					// Abort operates are started only here, when nothing is running.
					// processNext starts install, remove and uninstall operates only.
					if (currOperate.opType == PendingOperate.OPERATE_INSTALL) {
						taskId = runInstallStep(pendingOperate, taskHandler);

					} else if (currOperate.opType == PendingOperate.OPERATE_REMOVE) {
						taskId = runCancelStep(pendingOperate, taskHandler);

					} else if (currOperate.opType == PendingOperate.OPERATE_UNINSTALL) {
						// Uninstall follows the same special-app rule as the install and remove
						// steps: it watches the stored id instead of calling uninstallCard.
						AppInfo app = getApp().getLocalAppMgr().getAppInfo(pendingOperate.appId);
						if (app.isSpecialSpNo()) {
							taskId = pendingOperate.result;
							cardOperator.addWatcher(pendingOperate.result, taskHandler);
						} else {
							taskId = cardOperator.uninstallCard(pendingOperate.appId, pendingOperate.opParam,
									taskHandler);

						}
					} else if (currOperate.opType == PendingOperate.OPERATE_ABORT) {
						taskId = cardOperator.cancelInstallCard(pendingOperate.appId, taskHandler);
					}
					// result now holds the running task id, which doCancelOperate passes to
					// cancelTask.
					currOperate.result = taskId;
				}
			}
		}
	}

	final void processNext() {
		synchronized (operateList) {
			// Only a current operate that is still listed is removed. When a handler already
			// cleared it, the head is started as is.
			if ((currOperate != null) && (operateList.indexOf(currOperate) >= 0)) {
				operateList.remove(currOperate);
				currOperate = null;
			}
			// With an empty list currOperate stays null, so the next enqueue starts immediately.
			if (operateList.size() > 0) {
				PendingOperate operate = (PendingOperate) operateList.getFirst();
				currOperate = operate;
				CardTaskHandler taskHandler = new CardTaskHandler(this, currOperate.appId, listener);
				int taskId = -1;
				if (currOperate.opType == PendingOperate.OPERATE_INSTALL) {

					taskId = runInstallStep(operate, taskHandler);
				} else if (currOperate.opType == PendingOperate.OPERATE_REMOVE) {

					taskId = runCancelStep(operate, taskHandler);
				} else if (currOperate.opType == PendingOperate.OPERATE_UNINSTALL) {
					AppInfo app = getApp().getLocalAppMgr().getAppInfo(operate.appId);
					if (app.isSpecialSpNo()) {
						taskId = operate.result;
						cardOperator.addWatcher(operate.result, taskHandler);
					} else {
						taskId = cardOperator.uninstallCard(operate.appId, operate.opParam, taskHandler);
					}
				}
				currOperate.result = taskId;
			}
		}
	}

	public final int doCancelOperate(AppInfo app, TaskEventListener listener) {

		// The initial value 1 is returned when nothing is cancelled. The method returns 3 after an
		// abort is queued and 2 after a local rollback. A status low byte outside 1 to 4 throws.
		int taskId = 1;
		int status;
		if ((app.getStatusLowByte() == 3) || (app.getStatusLowByte() == 2) || (app.getStatusLowByte() == 4)
				|| (app.getStatusLowByte() == 1)) {
			synchronized (operateList) {

				String aid = app.getAppAid();
				// 需个人化的应用，若当前有其他应用的操作或状态高字节为1，则不取消
				if ((app.getWriteSeFlag() == 1)
						&& (((currOperate != null) && (currOperate.matchesAid(aid) == false))
								|| (app.getStatusHighByte() == 1))) {
					return taskId;
				}

				// The running task is cancelled by the id stored in result. The operate is then
				// dropped so that enqueue below sees the manager idle.
				if (currOperate != null && currOperate.matchesAid(aid)) {
					// 停止当前任务
					cardOperator.cancelTask(currOperate.result);
					operateList.remove(currOperate);
					currOperate = null;
				}
				// 删除AID对应的操作
				int index = indexOfOperate(aid);
				// A queued operate for the same AID that has not started is also dropped. Only one
				// can exist, because enqueue keeps one per AID.
				if (index >= 0) {
					operateList.remove(index);
				}
				getApp().getOperateTracker().clear(app.getAppAid());

				if (app.getWriteSeFlag() == 1) {// 需个人化
					PendingOperate operateallcard = new PendingOperate(this, app.appAid,
							PendingOperate.OPERATE_ABORT, (byte) 0);
					// Earlier listeners are removed first, so only the caller's listener,
					// registered by enqueue, hears the abort result.
					this.listener.unregisterAll(aid);
					enqueue(operateallcard, listener);
					return 3;
				}
				// Write flag is 0 here. High byte 1 returns the app to STATUS_NORMAL. High byte 0
				// with mid byte 1 returns it to STATUS_INSTALLING. Anything else deletes the
				// database row and the local entry and sets status -1.
				if ((app.getStatusHighByte() == 1) && (app.getWriteSeFlag() == 0)) {
					status = AppInfo.STATUS_NORMAL;
					MocamDao.updateAppStatus(context, app.getAppAid(), status);
					app.setStatus(status);
					taskId = 2;
				} else if ((app.getStatusHighByte() == 0) && (app.getStatusMidByte() == 1)
						&& (app.getWriteSeFlag() == 0)) {
					status = AppInfo.STATUS_INSTALLING;
					MocamDao.updateAppStatus(context, app.getAppAid(), status);
					app.setStatus(status);
					taskId = 2;
				} else {
					MocamDao.deleteApp(context, app.appAid);
					app.setStatus(-1);
					getApp().getLocalAppMgr().removeAppById(aid);
					taskId = 2;
				}
			}
		} else {
			Logger.debug(TAG, "doCancelOperate 应用状态异常  AppState:" + app.getStatus());
			throw new IllegalStateException("应用状态异常 ");
		}
		return taskId;
	}

	/**
	 * 
	 * @return 当前执行的操作是卸载或取消安装操作时返回true，其他返回false
	 */
	public final boolean isBusy() {
		return currOperate != null && (currOperate.opType == PendingOperate.OPERATE_UNINSTALL || currOperate.opType == PendingOperate.OPERATE_ABORT);
	}

	/**
	 * 
	 * @param app 应用信息
	 * @param listener 任务监听
	 * @return 返回值表示是否产生卸载任务
	 */
	public final boolean doUnInstallApp(AppInfo app, TaskEventListener listener) {
		boolean syncApp = false;
		int status = app.getStatus();
		// Packed statuses (0,1,3) and (0,1,2) throw with the localized card-operating message.
		// Other invalid statuses get the generic message.
		if ((status != AppInfo.STATUS_NORMAL) && (status != AppInfo.STATUS_DOWNLOADED)
				&& (status != AppInfo.STATUS_UPDATE_AVAILABLE) && (status != AppInfo.STATUS_INSTALLING)) {
			if (status == AppInfo.packStatus((byte) 0, (byte) 1, (byte) 3)) {
				throw new IllegalStateException(getApp().getString(R.string.card_operatiing));
			} else if (status == AppInfo.packStatus((byte) 0, (byte) 1, (byte) 2)) {
				throw new IllegalStateException(getApp().getString(R.string.card_operatiing));
			}

			Logger.debug(TAG, "doUnInstallApp 应用状态异常  AppState:" + app.getStatus());
			throw new IllegalStateException("应用状态异常 ");
		}

		synchronized (operateList) {
			// 已有操作在执行时不产生卸载任务
			if (currOperate != null) {
				Logger.debug(TAG, "currOperate != null");
				return syncApp;
			}
			getApp().getOperateTracker().clear(app.appAid);
			// Downloaded apps are queued with the rollback parameter. Normal, installing and
			// update-available apps get the plain uninstall parameter.
			if ((status == AppInfo.STATUS_NORMAL) || (status == AppInfo.STATUS_INSTALLING)
					|| (status == AppInfo.STATUS_UPDATE_AVAILABLE)) {
				PendingOperate operate = new PendingOperate(this, app.appAid, PendingOperate.OPERATE_UNINSTALL,
						PendingOperate.OPERATE_PARAM_UNINSTALL);
				enqueue(operate, listener);
				syncApp = true;
				Logger.debug(TAG, "doUnInstallCard:" + status);
			} else if (app.getStatus() == AppInfo.STATUS_DOWNLOADED) {
				PendingOperate operate = new PendingOperate(this, app.appAid, PendingOperate.OPERATE_UNINSTALL,
						PendingOperate.OPERATE_PARAM_UNINSTALL_ROLLBACK);
				enqueue(operate, listener);
				syncApp = true;
			}
		}
		return syncApp;
	}

}
