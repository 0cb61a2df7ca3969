/*
 * Receives task messages for one app AID from the card service and applies their effect to the
 * local app manager. It forwards each message to the Dispatcher and, for task types that end a
 * procedure, advances the CardInstallManager queue. A non-negative msg.what is a progress or
 * completion event. A negative what is an error whose type is the negated value. It reads and
 * changes the manager's currOperate and operateList directly.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

final class CardTaskHandler extends TaskHandler {
	// AppTaskHandler的作用是实现应用管理任务的结果回调和消息通知。解耦了安装管理队列与结果转发的关系。
	String appId, cardName;
	Dispatcher listener;
	final CardInstallManager mgr;

	public CardTaskHandler(CardInstallManager mgr, String appId, Dispatcher listener) {
		this.mgr = mgr;
		this.appId = appId;
		this.listener = listener;
	}

	private void showToast(String message) {
		Toast.makeText(mgr.context, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void handleEvent(int eventCode, int opType, Object eventData) {
		// Ignored.
	}

	@Override
	public final void handleSecondaryEvent(int eventCode, int opType, Object eventData) {

	}

	@Override
	public final void handleMessage(Message msg) {
		int taskType;
		Object data;
		int taskId;
		int endTaskResult = 0;
		// Message layout: what is the task type, arg1 the result value, arg2 the task id and obj
		// optional data.
		if (msg.what >= 0) {
			taskId = msg.arg2;
			taskType = msg.what;
			endTaskResult = msg.arg1;
			data = msg.obj;
			if (taskType == 1284) {
				// Types 1284, 25347 and 1283 copy the result into the app's flag, state and status
				// detail respectively.
				mgr.getApp().getLocalAppMgr().setAppFlag(appId, (byte) endTaskResult);
			} else if (taskType == 25347) {
				mgr.getApp().getLocalAppMgr().setAppState(appId, endTaskResult);
			} else if (taskType == 1283) {
				if (data == null) {
					mgr.getApp().getLocalAppMgr().setAppStatusDetail(appId, endTaskResult, null);
				} else {
					mgr.getApp().getLocalAppMgr().setAppStatusDetail(appId, endTaskResult, data.toString());
				}
			} else if (taskType == 1280 || taskType == 1281) {
				// 1280 and 1281 end the current task, so the next queued operate is started.
				mgr.processNext();
			} else if (taskType == 4864) {
				// 4864 resets progress to 0 before advancing the queue.
				AppInfo finishedApp = mgr.getApp().getLocalAppMgr().getAppInfo(appId);
				if (finishedApp != null) {
					finishedApp.setProgressPercent(0);
				}
				mgr.processNext();
			} else if (taskType == 1289) {
				// 1289 clears the updatable mark on the app's client info when both the app and
				// the info exist.
				AppInfo appInfo = mgr.getApp().getLocalAppMgr().getAppInfo(appId);
				if (appInfo != null) {
					ClientInfo c = appInfo.getClientInfo();
					if (c != null) {
						c.setIsUpdatable(0);
					}
				}
			} else if (taskType == 4865) {
				// 4865 stores arg1 as the client version code and obj's text as the version name.
				if (data != null) {
					LocalAppMgr localAppMgr = mgr.getApp().getLocalAppMgr();
					String appVersionName = data.toString();
					AppInfo appInfo = localAppMgr.getAppInfo(appId);
					if (appInfo != null) {
						ClientInfo appClientInfo = appInfo.getClientInfo();
						if (appClientInfo != null) {
							appClientInfo.setClientVersionCode(endTaskResult);
							appClientInfo.setClientVersionName(appVersionName);
						}
					}
				}
			} else if (taskType == 1538) {
				// 1538 removes the app locally and drops the current operate, then advances the
				// queue. processNext therefore only starts the head.
				AppInfo appInfo2 = mgr.getApp().getLocalAppMgr().getAppInfo(appId);
				if (appInfo2 != null) {
					cardName = appInfo2.getAppName();
				}
				mgr.getApp().getLocalAppMgr().removeAppById(appId);

				if (mgr.currOperate != null) {
					mgr.operateList.remove(mgr.currOperate);
					mgr.currOperate = null;
				}
				mgr.processNext();
			} else if (taskType == 1282) {
				// 1282 copies client and update-client info from the app's database row in area 1
				// onto the cached app.
				AppInfo amApp1 = MocamDao.getAppByAidAndArea(mgr.context, appId, 1);
				AppInfo amApp2 = mgr.getApp().getLocalAppMgr().getAppInfo(appId);
				if (amApp2 != null) {
					amApp2.setClientInfo(amApp1.getClientInfo());
					amApp2.setUpdateClientInfo(amApp1.getUpdateClientInfo());
				}
			}
			if (listener != null) {
				// Dispatch happens after local state is updated, so listeners observe the new
				// state.
				listener.dispatch(appId, taskType, taskId, endTaskResult, data);
				// Unregister all registered event listeners if the recent task
				// event ends the task procedure
				if (taskType == 1280 || taskType == 4864 || taskType == 1538) {
					// blockStickyNotify stops the generic toast of data when a more specific toast
					// has already been shown.
					boolean blockStickyNotify = false;
					if (data != null && (data instanceof String)) {
						if (taskType == 1538 && cardName != null) {
							Context tmpContext = mgr.getApp().getTopActivity();

							// The named-card toast appears only when the top activity is a
							// WalletHomeActivity in the foreground.
							if (tmpContext != null && tmpContext instanceof WalletHomeActivity
									&& ((WalletHomeActivity) tmpContext).isInForeground()) {
								String valetToastMessage = mgr.context.getString(R.string.toast_new_card_valet_player,
										cardName);
								showToast(valetToastMessage);
								blockStickyNotify = true;
							}
						} else if (taskType == 1280) {

							MocamSettings MocamSettings = null;

							// For 1280, the app is reloaded from area 1. An activated card updates
							// the default-card settings and an inactive one updates the
							// direct-card settings.
							AppInfo appInfo2 = MocamDao.getAppByAidAndArea(mgr.context, appId, 1);
							MocamSettings = MocamSettings.getInstance(mgr.context);
							if (appInfo2.isActivated()) {
								if (!MocamSettings.isCardTabDefaultCardGuide()) {
									List<AppInfo> appInfoList = mgr.getApp().getLocalAppMgr().getReadyApps();
									boolean flag = false;
									// Searches the other ready apps for one that is activated, has
									// a family id and belongs to the first default group.
									// setCardTabNewDefaultCardInstall gets true only when none is
									// found. Example: if another ready app B is activated in that
									// group, flag becomes true and false is stored.
									for (int i = 0; i < appInfoList.size(); i++) {
										AppInfo tempAppInfo = appInfoList.get(i);
										if (appInfo2.getAppAid().equals(tempAppInfo.getAppAid())) {
											continue;
										}
										// 已激活且属于默认分组的卡片
										boolean isDefaultGroupCard;
										if (tempAppInfo.getIndustryFamilyId() != null) {
											String defaultGroupAid = null;
											List groupAids = MocamDao.getAllDefaultGroupAids(mgr.context);
											if (groupAids != null && groupAids.size() > 0) {
												defaultGroupAid = (String) groupAids.get(0);
											}
											Logger.debug(mgr.TAG, "SetDefaultCardIcon: Activate=" + tempAppInfo.isActivated());
											Logger.debug(mgr.TAG, "SetDefaultCardIcon: defaultGroupAid=" + defaultGroupAid);
											Logger.debug(mgr.TAG, "SetDefaultCardIcon: getGroupAid=" + tempAppInfo.getGroupAid());
											isDefaultGroupCard = tempAppInfo.isActivated() && defaultGroupAid != null
													&& defaultGroupAid.length() > 0 && tempAppInfo.getGroupAid() != null
													&& tempAppInfo.getGroupAid().equalsIgnoreCase(defaultGroupAid);
										} else {
											Logger.debug(mgr.TAG, "no familyid...");
											isDefaultGroupCard = false;
										}
										// The assignment inside the condition stores the match in
										// flag and stops at the first one.
										if (flag = isDefaultGroupCard) {
											break;
										}
									}
									MocamSettings.setCardTabNewDefaultCardInstall(!flag);
								}
								MocamSettings.setCardTabNewDefaultAppAid(appInfo2.getAppAid());
								// notify refreshing the default card
								EventBus.getDefault().post(new StringHolder(appInfo2.getAppAid()));
							}

							if (!appInfo2.isActivated()) {
								if (!MocamSettings.isCardTabDirectCardGuide()) {
									List<AppInfo> appInfoList = mgr.getApp().getLocalAppMgr().getReadyApps();
									boolean dropped = false;
									// Here any other activated ready app sets dropped, and
									// setCardTabNewDirectCardInstall receives its negation.
									for (int i = 0; i < appInfoList.size(); i++) {
										AppInfo tempAppInfo = appInfoList.get(i);
										if (appInfo2.getAppAid().equals(tempAppInfo.getAppAid())) {
											continue;
										}
										if (tempAppInfo.isActivated()) {
											dropped = true;
											break;
										}
									}

									MocamSettings.setCardTabNewDirectCardInstall(!dropped);
								}

								EventBus.getDefault().post(new CardRefreshEvent());
							}
						}
						if (!blockStickyNotify) {
							showToast(data.toString());
						}

					}

					// These three types end the procedure, so every listener for this AID is
					// removed. 1281 removes them without showing a toast.
					listener.unregisterAll(appId);
				} else if (taskType == 1281) {
					listener.unregisterAll(appId);
				}
			}
		} else {
			taskId = msg.arg2;
			// For example, what -1433 gives type 1433, which advances the queue. Any other error
			// only drops the current operate.
			taskType = -msg.what;
			endTaskResult = msg.arg1;
			data = msg.obj;
			Logger.debug(mgr.TAG, "onTaskError taskType:" + endTaskResult);
			if (listener != null) {
				listener.dispatchSecondary(appId, taskType, taskId, endTaskResult, data);
			}
			if (taskType == 1433) {
				mgr.processNext();
			} else if (mgr.currOperate != null) {
				mgr.operateList.remove(mgr.currOperate);
				mgr.currOperate = null;
			}
		}
	}

}
