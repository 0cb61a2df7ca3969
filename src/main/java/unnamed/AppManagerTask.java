/*
 * Runs one card-application job on a secure element as a numbered step machine built on ApduTask:
 * install (type 5), activation or update (type 19), or deletion (types 6 and 128). A factory sets
 * the aid, option and starting step. Step 1 or 8 loads the card record. Option 0 then leads to
 * step 10001 and APDU execution, while option 1 goes straight to the client-app install (step 4)
 * or uninstall (step 7). onServiceConnected picks APDU step 2, 3 or 6 by type, handleResult stores
 * reported SD space and hands each reply to executeTask, and isTaskFinished picks a follow-up step
 * or calls finishTask. finishTask, and syncActivation on failure, write the final status, write-SE
 * flag and progress to the provider and rebalance the family's default AID group over an opened
 * channel.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AppManagerTask  extends ApduTask {
	/**
	 * Last percent and message passed through updateProgress; a call that repeats both is ignored.
	 */
	int lastProgress;
	String progressMsg;
	/**
	 * Share of the bar given to APDU steps 2 and 3; step 4 starts from this value and adds
	 * progressOffset scaled by its own percent. Step 1 picks the pair, for example 50/50 when an
	 * install must also download the client.
	 */
	private int progressScale = 100;
	private int progressOffset = 0;
	/**
	 * Wall-clock time of the last progress notification, used for the one-second throttle below.
	 */
	long lastProgressTime;
	
	
	/**
	 * Maps a step-local percent onto the task's overall bar. With scale 50 and offset 50, 60% in
	 * step 2 gives 50*60/100 = 30, and 60% in step 4 gives 50 + 30 = 80. In any other step the
	 * percent passes through unchanged. A value is pushed only when it exceeds the card's stored
	 * percent, so the bar never moves backwards. Nothing is pushed while card is null.
	 */
	@Override
	protected final void updateProgress(int percent, String msg) {
		
		int progress = 0;
		if(getStep() == 2 || getStep() == 3) {
			progress = progressScale * percent/100;
		} else if(getStep() == 4) {
			progress = progressScale + progressOffset * percent/100;
		} else {
			progress = percent;
		}
		if((msg != null && !msg.equals(progressMsg)) || progress != lastProgress ) {
			if(card != null) {
				if(card.getProgressPercent() < progress) {
					long currentTime = System.currentTimeMillis();
					// Updates are throttled to one per second. lastProgress and progressMsg are still
					// recorded below, so a value dropped here is not sent again unless a later
					// call changes the percent or the message.
					if (currentTime - lastProgressTime > 1000l) {
						card.setProgressPercent(progress);
						if(msg != null) {
							card.setProgressMsg(msg);
						}
						notifyValues(1283, progress, card.getProgressMsg());
						lastProgressTime = System.currentTimeMillis();
					}
				}
			}
			lastProgress = progress;
			progressMsg = msg;
		}
		
	}
	/**
	 * Card record the task works on, set by loadCard. Most steps, formatMessage and finishTask
	 * dereference it, so it has to be loaded before they run.
	 */
	AppInfo card;
	/**
	 * Entry from the local app manager; when present it replaces the database record in card.
	 */
	AppInfo fallbackCard;
	/**
	 * Value 0 sends the task through APDU execution (step 10001) and 1 through the client step (4
	 * or 7). Step 4 sets it to 1 once a download starts. syncActivation also packs it into the
	 * status.
	 */
	byte option;
	String aid;
	/**
	 * One-command batch built by runApduCommand and passed to executeTask when the reply arrives.
	 */
	CommandList apduBatch;
	/**
	 * High byte of the status packed in syncActivation: 0 for type 5, 1 for type 19 and 2 for type
	 * 6. Type 128 never sets it, so it stays 0.
	 */
	byte taskMode;
	/**
	 * Download listener created in step 4; release stops its downloader.
	 */
	AppMgrListener progressReporter;

	protected AppManagerTask(Context context, TaskScheduler parent, int type) {
		super(context, parent, type);
	}
	
	/**
	 * Type 128 task starting at step 8 with option 0, so it loads the card and runs APDUs. Its
	 * service connection leads to step 6, and finishTask later deletes the app row.
	 */
	public static AppManagerTask newTask(Context context, TaskScheduler parent, String aid) {
		AppManagerTask task = new AppManagerTask(context, parent, 128);
        task.aid = aid;
        task.option = 0;
        task.setInitialStep(8);
        return task;
    }

    /**
     * Type 5 task starting at step 1 with taskMode 0. Its option chooses between the APDU install
     * and the client-only path.
     */
    public static AppManagerTask newTaskWithOption(Context context, TaskScheduler parent, String aid, byte option) {
        AppManagerTask task = new AppManagerTask(context,parent, 5);
        task.aid = aid;
        task.option = option;
        task.taskMode = 0;
        task.setInitialStep(1);
        return task;
    }
    
    /**
     * Type 19 task starting at step 1 with taskMode 1.
     */
    public static AppManagerTask newActivateTask(Context context, TaskScheduler parent, String aid, byte option) {
    	AppManagerTask task = new AppManagerTask(context, parent, 19);
        task.aid = aid;
        task.option = option;
        task.taskMode = 1;
        task.setInitialStep(1);
        return task;
    }
    
    /**
     * Type 6 task starting at step 8 with taskMode 2. Option 1 skips the APDUs and goes straight
     * to the client uninstall step.
     */
    public static AppManagerTask newSetDefaultTask(Context context, TaskScheduler parent, String aid, byte option) {
    	AppManagerTask task = new AppManagerTask(context, parent, 6);
        task.aid = aid;
        task.option = option;
        task.taskMode = 2;
        task.setInitialStep(8);
        return task;
    }
    
    /**
     * Reads the database record for install area 1, then the local app manager's entry, and keeps
     * the latter when it exists. If both are null the task fails with 1432 and ends, and card
     * stays null for the caller to check.
     */
    private void loadCard(String aid) {
    	card = MocamDao.getAppByAidAndArea(context, aid, 1);
    	fallbackCard = getMocamApp().getLocalAppMgr().getAppInfo(aid);
    	card = fallbackCard != null ? fallbackCard : card;
    	if (card == null) {
    		notifyError(1432, 67108914);
    		endTask();
    	}
    }
    
    /**
     * The cast assumes the application object is a MocamApp.
     */
    private MocamApp getMocamApp ()
    {
    	return (MocamApp) context.getApplicationContext();
    }



	/**
	 * A null client fails with 25345 and ends the task. Otherwise each type goes to its APDU step:
	 * 5 to 2, 19 to 3, and 6 and 128 to 6. Other types get no step.
	 */
	@Override
	public void onServiceConnected(SmartCardClient client) {
		if (client == null) {
			notifyError(25345, 16777222);
			endTask();
			return;
		}

		if (getTaskType() == 5) {
			gotoStep(2);
		} else if (getTaskType() == 19) {
			gotoStep(3);
		} else if (getTaskType() == 6 || getTaskType() == 128) {
			gotoStep(6);
		}
	}




    /**
     * Builds a one-command batch and submits it under taskId. handleResult later passes that same
     * id to executeTask for the matching step.
     */
    private void runApduCommand(String aid, String version, byte type, long taskId) {
		// 设置安装状态
		if (type == 0 || type == 1) {
			// Only types 0 and 1 write a status here (high byte = type, middle 0, low 4). The
			// delete call passes 2 and leaves the status alone.
			saveCardValue(aid, AppInfo.packStatus(type, (byte) 0, (byte) 4));
		}
		apduBatch = new CommandList();
		// The task id is the command's only argument, as a decimal string.
		Command command = Command.create(aid, version, new String[]{String.valueOf(taskId)});
		apduBatch.addCommand(command);
		submitResult(taskId, apduBatch, card.getAppAid());
	}
    
    /**
     * Stores any SD space figures from the reply, records activation when ProgressStatus is 1,
     * then lets executeTask decide whether the current APDU step is finished.
     */
    @Override
	public boolean handleResult(int code, XmlNode cmdRoot) {
    	final XmlNode sdInfoList = cmdRoot.getChildByName("SDInfoList");
    	// SDInfoList is optional; without it the reply goes straight to the progress and step
    	// handling.
    	if (sdInfoList != null && sdInfoList.getChildCount() > 0) {
		if (sdInfoList != null && sdInfoList.getChildCount() > 0) {
			for (int i = 0; i < sdInfoList.getChildCount(); i++) {
				XmlNode node = sdInfoList.getChild(i);
				
				SdInfo sdInfo = new SdInfo();
				sdInfo.readFrom(node);
				
				// Each reported SD is matched by its AID against the stored row. Changed figures
				// update that row, and an AID not yet stored inserts a new row.
				SdInfo storedSdInfo = MocamDao.getSdInfo(context, sdInfo.getSdAid());
				if (storedSdInfo != null) {
					StorageInfo storedAvailable = storedSdInfo.getAvailableSpaceInfo();
					StorageInfo storedTotal = storedSdInfo.getTotalSpaceInfo();
					StorageInfo newAvailable = sdInfo.getAvailableSpaceInfo();
					StorageInfo newTotal = sdInfo.getTotalSpaceInfo();
					// Free space is rewritten only when the reply carries it and either RAM or NVM
					// differs from the stored value. Total space below is compared whenever the SD
					// is already stored.
					if (newAvailable != null && (storedAvailable.nvm != newAvailable.nvm || storedAvailable.ram != newAvailable.ram)) {
						ContentValues values = new ContentValues();
						values.put("freeRam", Long.valueOf(newAvailable.ram));
						values.put("freeNvm", Long.valueOf(newAvailable.nvm));
						context.getContentResolver().update(MocamProvider.SD_INFO_URI, values, "SDAID=?", new String[]{sdInfo.getSdAid()});
					}
					
					if (storedTotal.nvm != newTotal.nvm || storedTotal.ram != newTotal.ram) {
						ContentValues values = new ContentValues();
						values.put("totalRam", Long.valueOf(newTotal.ram));
						values.put("totalNvm", Long.valueOf(newTotal.nvm));
						context.getContentResolver().update(MocamProvider.SD_INFO_URI, values, "SDAID=?", new String[]{sdInfo.getSdAid()});
					}
				} else {
					// For a new row, the space columns are filled only for the parts the reply
					// includes.
					ContentValues values = new ContentValues();
					values.put("SDAID", sdInfo.getSdAid());
					values.put("SDName", sdInfo.getSdName());
					if (sdInfo.getAvailableSpaceInfo() != null) {
						values.put("freeRam", Long.valueOf(sdInfo.getAvailableSpaceInfo().ram));
						values.put("freeNvm", Long.valueOf(sdInfo.getAvailableSpaceInfo().nvm));
					}
					if (sdInfo.getTotalSpaceInfo() != null) {
						values.put("totalRam", Long.valueOf(sdInfo.getTotalSpaceInfo().ram));
						values.put("totalNvm", Long.valueOf(sdInfo.getTotalSpaceInfo().nvm));
					}
					context.getContentResolver().insert(MocamProvider.SD_INFO_URI, values);
				}
				
			}
		}
    	}
    	
    	
		// A ProgressStatus of 1 sets the write-SE flag through markActivated, which writes and
		// notifies only the first time.
		final int progressStatus = XmlUtils.getInt(cmdRoot, "ProgressStatus");
		if (progressStatus == 1) {
			if (card != null) {
				markActivated();
			}
		}
		boolean finished = false;
		// Each APDU step uses the task id its command was submitted under in executeStep, so the
		// two places must stay in step. Any other step reports the reply as finished.
		switch (getStep()) {
			case 2:
				finished = executeTask(cmdRoot, 100101L, apduBatch);
				break;
				
			case 3:
				finished = executeTask(cmdRoot, 100108L, apduBatch);
				break;

			case 6:
				finished = executeTask(cmdRoot, 100102L, apduBatch);
				break;

			default:
				finished = true;
				break;

		}
		
		return finished;
	}

	/**
	 * syncActivation runs first, so the card's stored status and progress are rewritten before the
	 * base failure handling.
	 */
	@Override
	protected void onFailure(int code, String message) {
		syncActivation();
		super.onFailure(code, message);
	}

	/**
	 * Picks what follows the APDU phase. It returns true only when finishTask ran for types 5, 19
	 * and 128; type 6 returns false on both branches.
	 */
	@Override
	public boolean isTaskFinished() {
		boolean ended = false;
		Logger2.debug("AppMgrTask", "onExecApdusCompleted" + getStep());
		switch(getTaskType()) {
		case 5:
			// An install moves on to the client step whenever the card has client info.
			if (card.getClientInfo() != null) {
				gotoStep(4);
			} else {
				finishTask();
				ended = true;
			}
			break;
		case 6:
			// The client app is uninstalled (step 7) only when no other card shares its package.
			if(hasOtherCardInGroup()) {
				finishTask();
			} else {
				gotoStep(7);
			}
			break;
		case 19:
			// An activation moves on to the client step only when the client needs an update.
			if(card.getClientInfo() != null && card.getClientInfo().needsUpdate()) {
				gotoStep(4);
			} else {
				finishTask();
				ended = true;
			}
			break;
		case 128:
			finishTask();
			ended = true;
			break;
		}
		return ended;
	}

	@Override
	protected final boolean checkFlag() {
		return cancelled;
	}

	/**
	 * Inserts the card's name into a string resource, so card must be loaded.
	 */
	String formatMessage(int id) {
		return String.format(getString(id), card.getAppName());
	}

	/** 更新数据库中的安装进度并通知 */
	void updateProgressDb(String aid, int percent, String msg) {
		ContentValues values = new ContentValues();
		values.put("ProgressPercent", Integer.valueOf(percent));
		values.put("ProgressMsg", msg);
		// Only the row in install area 1 is updated, the same area loadCard reads. The
		// notification reuses code 1283, as updateProgress does.
		context.getContentResolver().update(MocamProvider.APP_URI, values, "appAID=? and installArea=?", new String[]{aid, "1"});
		notifyValues(1283, percent, msg);
	}

	/** The client APK is fetched again from the start: the shown progress goes back to 0 for the listeners. */
	final void startClientDownload(ClientInfo clientInfo) {
		// Resetting lastProgress makes the next updateProgress call with any non-zero percent
		// count as a change.
		lastProgress = 0;
		notifyValues(1283, 0, card.getProgressMsg());
	}

	@Override
	public void executeStep() {
		
		// Each case performs one step. Most steps end by moving to another step, submitting APDUs,
		// starting a download, or calling finishTask or endTask.
		switch (getStep()) {
			case 1:
				/** 从数据库中读出卡片信息 */
				loadCard(aid);
				// loadCard already reported the error and ended the task.
				if (card == null) {
					break;
				}

				// 检查客户端状态
				byte mark = card.getAppMark();
				// Cards with mark 2 or 3 need client info; without it the task fails with 1430.
				if ((mark == 2 || mark == 3)
						&& card.getClientInfo() == null) {
					notifyError(1430, 67108913);
					endTask();
					break;
				}
				// For this one industry family id, the stored default group is cleared before the
				// task goes on.
				if(card != null && card.getIndustryInfo() != null && "A0000003330101".equalsIgnoreCase(card.getIndustryFamilyId())) {
		            MocamDao.updateDefaultGroup(context, card.getIndustryFamilyId(), null);
		        }
				
				// Install split: a client already at the required version, or a cached APK, leaves
				// the whole bar (100/0) to the APDUs, and so does a card with no client. Otherwise
				// option 1 gives the whole bar to the client step (0/100), and option 0 splits it
				// 50/50. Any other option keeps the defaults of 100/0.
				if (getTaskType() == 5) {
					boolean versionCompatible = false;
					boolean cachedApkExists = false;
					if (card.getClientInfo() != null) {
						versionCompatible = AppUtils.isAppInstalled(context, card.getClientPackageName(), card.getClientInfo().getClientVersionCode());
						cachedApkExists = card.getClientInfo().isApkCached();
					}
					if (card.getClientInfo() != null) {
						if (versionCompatible) {
							progressScale = 100;
							progressOffset = 0;
						} else if (cachedApkExists) {
							progressScale = 100;
							progressOffset = 0;
						} else if (option == 1) {
							progressScale = 0;
							progressOffset = 100;
						} else if (option == 0) {
							progressScale = 50;
							progressOffset = 50;
						}
					} else if (card.getClientInfo() == null) {
						progressScale = 100;
						progressOffset = 0;
					}
				} else if (getTaskType() == 19) {
					// Activation split: update needed and operation 4 gives 50/50, update only
					// gives 0/100, and operation 4 only gives 100/0. Anything else has nothing to
					// do, so the card returns to normal status, 4864 is sent and the task ends.
					if (card.getClientInfo() != null 
							&& card.getClientInfo().needsUpdate()
							&& card.getOperation() == 4) {
						progressScale = 50;
						progressOffset = 50;
					} else if (card.getClientInfo() != null
							&& card.getClientInfo().needsUpdate()) {
						progressScale = 0;
						progressOffset = 100;
					} else if (card.getOperation() == 4){
						progressScale = 100;
						progressOffset = 0; 
					} else {
						/** 保存卡片状态 */
						saveCardValue(card.getAppAid(), AppInfo.STATUS_NORMAL);
						notifyState(4864);
						endTask();
						break;
					}
				}
				// Option 0 runs the APDU path through step 10001 and option 1 goes straight to the
				// client step. Any other value leaves the step unchanged.
				if (option == 0) {
					gotoStep(10001);
					break; 
				} else if (option == 1){
					gotoStep(4);
				}
				break;
			case 2:
				// Install command with the card's version, under task id 100101.
				runApduCommand(card.getAppAid(), card.getAppVersion(), (byte) 0, 100101L);
				break;
			
			case 3:
				// Activate command without a version, under task id 100108.
				runApduCommand(card.getAppAid(), null, (byte) 1, 100108L);
				break;
				
			case 4:
				/**
				 * 如果客户端没有安装则从本地安装包或者从网上下载安装
				 * */
				ClientInfo clientInfo = card.getClientInfo();
				if(clientInfo != null){
					String packageName = clientInfo.getClientPackageName();
					int version = clientInfo.getClientVersionCode();
					// The client is already at the required version, so nothing is installed.
					if (PackageUtils.isAppInstalledAtVersion(context,packageName, version)) {
						Logger2.error("AppMgrTask", "是否成功1：");
						finishTask();
					} else {
						// Only install tasks try the APK shipped in the assets. If the copy fails,
						// or for type 19, the code falls through to the download below.
						if (getTaskType() == 5 && CommonUtil2.copyAssetApk(context, packageName)) {
							String currentApp = AppUtils.getTopPackageName(context);
							updateProgress(100, formatMessage(R.string.card_install_ready));
							updateProgressDb(card.getAppAid(), 100, null);
							// When another app is in the foreground, the install is left pending.
							// The status becomes installing, the write-SE flag and stored progress
							// go to 0, 1281 carries the card's AID, and the task ends.
							if (!context.getPackageName().equals(currentApp)) {
								saveCardValue(card.getAppAid(), AppInfo.STATUS_INSTALLING);
								saveCardStatus(card.getAppAid(), 0);
								updateProgressDb(card.getAppAid(), 0, null);
								notifyMessage(1281, card.getAppAid());
								endTask();
								break;
							} else {
								if (card.getClientInfo() != null) {
									// 安装已缓存的APK，检查客户端版本
									if (CommonUtil2.installCachedApk(context,packageName)) {
										finishTask();
										break;
									}
									// 安装缓存APK出错，检查客户端版本
									if (checkVersionUpdate(context, card)) {
										saveCardValue(card.getAppAid(), AppInfo.STATUS_NORMAL);
									} else {
										saveCardValue(card.getAppAid(), AppInfo.STATUS_INSTALLING);
									}
									saveCardStatus(card.getAppAid(), 0);
									updateProgressDb(card.getAppAid(), 0, null);
									// super.onFailure is called directly, so this class's
									// onFailure, and with it syncActivation, does not run on this
									// path.
									super.onFailure(1433, formatMessage(R.string.card_install_failed));
									endTask();
								}
								break;
							}
						} 
						if(clientInfo != null){
							String addressUrl = clientInfo.getClientLoadUrl();
							// An empty or missing URL leaves the step without starting a download
							// or ending the task.
							if(addressUrl != null && addressUrl.length() > 0) {
								// The status keeps the card's current high byte and sets middle
								// byte 1 and low byte 4 while the download runs. option becomes 1
								// for the later status packing in syncActivation.
								int status = AppInfo.packStatus(card.getStatusHighByte(), (byte) 1, (byte) 4);
								saveCardValue(card.getAppAid(), status);
								progressReporter = new AppMgrListener(this);
								progressReporter.startDownload(addressUrl);
								option = 1;
							}
						}
								
					}
				}else{
					Logger2.error("AppMgrTask", "是否成功2：");
					finishTask();
				}
				break;
				
			case 6:
				// Delete command under task id 100102; type 2 skips the status write in
				// runApduCommand.
				runApduCommand(card.getAppAid(), card.getAppVersion(), (byte) 2, 100102L);
				break;
			case 7:
				// Uninstalls the card's client app if it is installed, then finishes.
				clientInfo = card.getClientInfo();
				if (clientInfo != null) {
					String packageName = clientInfo.getClientPackageName();
					if (PackageUtils.isAppInstalled(context, packageName)) {
						Uri packageUri = Uri.parse("package:" + packageName); // 获取packageName对应的Uri
						Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
						// Starting an activity from a non-Activity context needs
						// FLAG_ACTIVITY_NEW_TASK.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
						context.sendBroadcast(intent); 
						context.startActivity(intent);
					}
				}
				// The task finishes right after the uninstall request, without waiting for the
				// user's choice, and also when there is no client.
				finishTask();
				break;
				
			case 8:
				// Types 6 and 128 start here. Unlike step 1, there are no client or progress
				// checks, and option 1 leads to the uninstall step.
				loadCard(aid);
				if (option == 0) {
					gotoStep(10001);
					break;
				}
				if (option == 1) {
					gotoStep(7);
				}
				break;
				
			case 10001:
				// Reached from steps 1 and 8 when option is 0.
				execApdus();
				break;
			default:
				break;
		
		}
	}

	/**
	 * Writes the write-SE flag for the aid and sends it with code 1284. It does not change the
	 * in-memory card.
	 */
	protected final void saveCardStatus(String aid, int status) {
		MocamDao.updateWriteSeFlag(context, status, aid);
		notifyCode(1284, status);
	}

	/**
	 * Updates the in-memory card too, so later checks in this task see the new status, then stores
	 * it and sends it with code 25347.
	 */
	protected final void saveCardValue(String aid, int status) {
		if (card != null) {
			card.setStatus(status);
		}
		MocamDao.updateAppStatus(context, aid, status);
		notifyCode(25347, status);
	}
    
    /**
     * Writes only when the flag changes, so repeated replies don't repeat the database write and
     * notification.
     */
    protected final void markActivated() {
		if (card.getWriteSeFlag() != 1) {
			card.setWriteSeFlag((byte)1);
			saveCardStatus(card.getAppAid(), 1);
		}
	}
    /** 同步激活和停用的状态 */
    final void syncActivation() {
		// The card may be missing if the failure came before loadCard; only the database record
		// for area 1 is read here.
		if (card == null && aid != null) {
			card = MocamDao.getAppByAidAndArea(context, aid, 1);
		}
		if (card == null) {
			return;
		}
		if (getTaskType() == 5) {
			// Packs taskMode, option and low byte 3 into one status; an install with option 0
			// stores packStatus(0, 0, 3).
			int saveCardStatus = AppInfo.packStatus(taskMode, option, (byte) 3);
			saveCardValue(aid, saveCardStatus);
			updateProgressDb(aid, card.getProgressPercent(), card.getProgressMsg());
		} else if (getTaskType() == 19) {
			// 检查激活状态
			if (card.getWriteSeFlag() == 1) {
				int activateStatus = AppInfo.packStatus(taskMode, option, (byte) 3);
				saveCardValue(aid, activateStatus);
				updateProgressDb(aid, card.getProgressPercent(), card.getProgressMsg());
			} else {
				int activateStatus1 = AppInfo.STATUS_NORMAL;
				saveCardValue(aid, activateStatus1);
				notifyState(4916);
			}
		} else if (getTaskType() == 6 || getTaskType() == 128) {
			// 检查激活状态
		    if (card.getWriteSeFlag() == 1) {
			    String familyId = card.getIndustryFamilyId();
	            // This local aid shadows the field, so the final status write uses this.aid.
	            String aid = card.getAppAid();
	            String groupAid = card.getGroupAid();
	            Logger2.error("AppMgrTask", "1086:...");
	            if (card != null && card.getIndustryFamilyId() != null && groupAid != null) {
	                // Acts only when this card's group is the stored default for its family.
	                if (groupAid.equalsIgnoreCase(MocamDao.getDefaultGroupAid(context, familyId))) {
	                    // Any held channel is released before a new one is opened to the AID.
	                    releaseChannel();
	                    CardChannel channel = null;
	                    // 通道不可用或去激活失败时跳过后续处理
	                    groupCheck:
	                    try {
	                        channel = openChannel(MocamApp.AID);
	                        if(channel == null) {
	                            break groupCheck;
	                        }
	                        String currActivateGroupAID = null;
	                        HashMap<String, Object> result = SeApdu.getActivateAidGroup(channel, null);
	                        int code = (Integer) result.get("sw");
	                        Logger2.debug("AppMgrTask", "code: " + code);
	                        if (code == 0x9000
	                                && result.containsKey("ActivateAIDGroup")) {
	                            @SuppressWarnings("unchecked")
	                            List<AidGroupInfo> list = (List<AidGroupInfo>) result.get("ActivateAIDGroup");
	                            // Groups with no local app in area 1, or whose app isn't
	                            // activated, are collected and removed after the loop, so the list
	                            // isn't changed while it is being indexed.
	                            List<AidGroupInfo> deleteAidList = new ArrayList<AidGroupInfo>();
	                            if (list != null && list.size() > 0) {
	                                int size = list.size();
	                                for (int j = 0; j < size; j++) {
	                                    AidGroupInfo info = list.get(j);
	                                    AppInfo appInfo = MocamDao.getAppByGroupAid(context, info.aid.toUpperCase(),1);
	                                    if (info.state == 1 && appInfo != null && appInfo.isActivated()) {
	                                        currActivateGroupAID = info.aid;
	                                    }
	                                    if (appInfo == null || (appInfo != null && !appInfo.isActivated())) {
	                                        deleteAidList.add(info);
	                                    }
	                                }
	                                for (AidGroupInfo aidgroup : deleteAidList) {
	                                    list.remove(aidgroup);
	                                }
	                            }
	                            Logger2.debug("AppMgrTask", "currActivateGroupAID " + currActivateGroupAID);
	                            Logger2.debug("AppMgrTask", "familyMember.size " + list.size());
	                            // If no activated group is active on the SE, the default is
	                            // cleared and this card's group is dropped from the candidates.
	                            // The loop breaks right after remove, so the for-each never steps
	                            // over the changed list.
	                            if (currActivateGroupAID == null) {
	                                MocamDao.updateDefaultGroup(context, familyId, null);
	                                for (AidGroupInfo pitem : list) {
	                                    if (pitem.aid.equalsIgnoreCase(groupAid)) {
	                                        list.remove(pitem);
	                                        Logger2.debug("AppMgrTask", "remove groupaid item");
	                                        break;
	                                    }
	                                }
	                            } else {
	                                // If this card's group is the active one, it is deactivated
	                                // first. A status other than 0x9000 aborts everything that
	                                // follows.
	                                if (groupAid.equalsIgnoreCase(currActivateGroupAID)) {
	                                    code = SeApdu.deactivateAid(channel, currActivateGroupAID);
	                                    if (code != 0x9000) break groupCheck;
	                                    MocamDao.updateDefaultGroup(context, familyId, null);
	                                    list.remove(
	                                            (AidGroupInfo) result.get("ActivateAID"));
	                                    Logger2.debug("AppMgrTask", "remove item");
	                                }
	                            }
	                            // Example: candidates A and B, none active, and this card on A. A
	                            // is dropped, B alone remains, and B is activated and becomes its
	                            // family's default. With two or more left, 1286 asks for a choice
	                            // instead.
	                            if (list.size() == 1) {
	                                String nextDefaultAid = list.get(0).aid.toUpperCase();
	                                AppInfo appInfo = MocamDao.getAppByGroupAid(context,nextDefaultAid,1);
	                                code = SeApdu.activateAid(channel, nextDefaultAid);
	                                if (code == 0x9000) {
	                                    if (appInfo != null && appInfo.getIndustryFamilyId() != null
	                                            && appInfo.getIndustryFamilyId().length() > 0) {
	                                        MocamDao.updateDefaultGroup(context, appInfo.getIndustryFamilyId(), nextDefaultAid);
	                                    }
	                                } else {
	                                    Logger2.debug("AppMgrTask", "doActivite aid fail " + nextDefaultAid);
	                                }
	                            } else if (list.size() > 1) {
	                                notifyMessage(1286, aid);
	                            }
	                        } else if (code == 0x6A88) {
	                            MocamDao.updateDefaultGroup(context, familyId, null);
	                        }
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                    } finally {
	                        if (channel != null) {
	                            releaseChannel();
	                        }
	                    }
	                }
	            }
			    // Every activated type 6 or 128 card ends here with STATUS_UPDATE_AVAILABLE,
			    // whichever branch ran above.
			    int activateStatus = AppInfo.STATUS_UPDATE_AVAILABLE;
			    saveCardValue(this.aid, activateStatus);
			}
		}
	}
    
    /**
     * Writes the success outcome for the task type, sends its message, and always ends the task.
     * Deletion also moves the family default on to a remaining card when the deleted one held it.
     */
    public final void finishTask() {
    	final Context context = this.context;
    	switch (getTaskType()) {
    	case 5:
			AppInfo info = card;
			if(info != null) { 
				ClientInfo clientInfo = info.getClientInfo();
				if(clientInfo != null) {
					// 清除更新标志
					if (clientInfo.needsUpdate()) {
						clientInfo.setIsUpdatable(0);
						MocamDao.updateAppInfo(context, info, 1);
						notifyCode(1289, 0);
					}
				}
			}
    		int status = AppInfo.STATUS_NORMAL;
			saveCardValue(card.getAppAid(), status);
			saveCardStatus(card.getAppAid(), 0);
			// When checkNewCardSetDefault returns true, updateFamilyDefault sends 1285 if some
			// card already holds its family default.
			if (checkNewCardSetDefault(card)) {
				updateFamilyDefault(card);
			}
			updateProgressDb(card.getAppAid(), 0, null);
			notifyMessage(1280, formatMessage(R.string.card_install_success));
			break;
		
    	case 19:
    		info = card;
    		if (info != null && info.getClientInfo() != null) {
    			// The version held in the update info becomes the client's recorded version, and
    			// 4865 sends the new code and name.
    			if (info.getUpdateClientInfo() != null) {
    				// 清除更新标志，更新VersionName和VersionCode
    				info.resetOperation();
    				int code = info.getUpdateClientInfo().getClientVersionCode();
    				String versionName = info.getUpdateClientInfo().getClientVersionName();
    				info.getClientInfo().setClientVersionCode(code);
    				info.getClientInfo().setClientVersionName(versionName);
    				MocamDao.updateAppInfo(context, info, 1);
    				notifyValues(4865, code, versionName);
    			}
			}
    		int fstatus = AppInfo.STATUS_NORMAL;
			saveCardValue(card.getAppAid(), fstatus);
			saveCardStatus(card.getAppAid(), 0);
			updateProgressDb(card.getAppAid(), 0, null);
			notifyMessage(4864, formatMessage(R.string.card_update_success));
			break;
			
    	case 6:
		case 128:
			if ( card != null ) {
				// Only the first stored default group is compared. It is read before the app row
				// is deleted.
				List<String> groups = MocamDao.getAllDefaultGroupAids(this.context);
				String defaultGroupAid = null;
				if(groups != null && groups.size() > 0) {
					defaultGroupAid = groups.get(0);
				}
				MocamDao.deleteApp(this.context, card.getAppAid());
			
				// The rest runs only when the deleted card was activated and held that default
				// group.
				if (card.getIndustryFamilyId() != null && card.isActivated()
						&& card.getGroupAid() != null
						&& card.getGroupAid().equalsIgnoreCase(defaultGroupAid)) {
					final String familyId = card.getIndustryFamilyId();
					final String aid = card.getAppAid();
					Logger2.info("AppMgrTask", "doCheckLastCardSetDefault");
					List<AppInfo> bankCardList = MocamDao.getActivatedApps(context, (String) null);
					// With exactly one activated card left, it becomes the family default, and its
					// group is activated on the SE if needed.
					if (bankCardList.size() == 1) {
						CardChannel channel = null;
						try {
							channel = openChannel(MocamApp.AID);
							AppInfo lastInfo = bankCardList.get(0);
							String groupAid = lastInfo.getGroupAid();
							String industryFamilyId = lastInfo.getIndustryFamilyId();
							if (groupAid != null && groupAid.length() > 0) {
								HashMap<String, Object> result = SeApdu.getActivateAidGroup(channel, null);
								int code = (Integer) result.get("sw");
								Logger2.debug("AppMgrTask", "code: " + code);
								if (code == 0x9000 && result.containsKey("ActivateAIDGroup")) {
									@SuppressWarnings("unchecked")
									List<AidGroupInfo> gpgStates = (List<AidGroupInfo>) result.get("ActivateAIDGroup");
									boolean foundLastCard = false;
									//判断aidgroup是否已经处于被激活状态
									if (gpgStates != null) {
										for(int i=0; i<gpgStates.size(); i++) {
											AidGroupInfo groupInfo = gpgStates.get(i);
											if(groupInfo.state == 1
													&& groupAid.equalsIgnoreCase(groupInfo.aid)) {
												// If the group is already active, the family record
												// is created or pointed at it. The write is skipped
												// when the record already matches.
												if (MocamDao.isIndustryExists(context, industryFamilyId)) {
													String currentDefaultAid = MocamDao.getDefaultGroupAid(context, industryFamilyId);
													if(currentDefaultAid == null || !currentDefaultAid.equalsIgnoreCase(groupInfo.aid)) { //之前没有选中该卡为默认卡
														MocamDao.updateDefaultGroup(context,
																industryFamilyId,
																groupInfo.aid.toUpperCase());
													}
												} else {
													MocamDao.insertIndustry(context,
															card.getIndustryInfo(),
															groupInfo.aid.toUpperCase());
												}
												foundLastCard = true;
												break;
											}
										}
									}
									// If the group is not active yet it is activated. On failure
									// the default is cleared and 1286 is sent.
									if(!foundLastCard) { 
							            code = SeApdu.activateAid(channel, groupAid);
							            if (code == 0x9000) {
							                MocamDao.updateDefaultGroup(context,
							                		industryFamilyId,
							                        groupAid);
							            } else {
											MocamDao.updateDefaultGroup(context,
													industryFamilyId, null);
											notifyMessage(1286,
							                        aid);
										}
							        }
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (channel != null) {
								releaseChannel();
							}
						}
					} else if(bankCardList.size() > 0) {
						MocamDao.updateDefaultGroup(context,
								familyId, null);
						notifyMessage(1286,
		                        aid);
					} else if(bankCardList.size() == 0) {
			            MocamDao.updateDefaultGroup(context,
			                    familyId, null);
			        }
				}
			}
			// Types 6 and 128 show different messages, and both use code 1538.
			String toastMsg = null;
			if (getTaskType() == 6) {
				toastMsg = formatMessage(R.string.card_delete_success);
			} else if (getTaskType() == 128) {
				toastMsg = formatMessage(R.string.app_manager_task_toast_msg_2);
			}
			notifyMessage(1538, toastMsg);
			break;
			
    	default:
			break;
    	}
    	
		// Every type ends the task here, including types without a case.
		endTask();
	}
    
    /**
     * Decides whether updateFamilyDefault should run for a newly installed card. It returns false
     * when the card lacks a group or family, isn't activated, or already holds the first default
     * group. Otherwise it queries the SE and fixes the family defaults.
     */
    boolean checkNewCardSetDefault(AppInfo newCard) {
		boolean ignoreCurrCard = false;
		Logger2.debug("AppMgrTask", "doCheckNewCardSetDefault");
		if (newCard != null && newCard.getGroupAid() != null && newCard.getIndustryFamilyId() != null) {
		    if (newCard.isActivated()) {
		        List<String> groupSelected = MocamDao.getAllDefaultGroupAids(context);
		        if (groupSelected != null && groupSelected.size() > 0
		                && groupSelected.get(0).equalsIgnoreCase(newCard.getGroupAid())) {
		            ignoreCurrCard = false;
		        } else {
		            String newFamilyId = newCard.getIndustryFamilyId();
		            // Starts as true. That value stays if the SE query doesn't return 0x9000, if
		            // the query throws, or if exactly one activated member exists and it is
		            // active.
		            releaseChannel();
		            ignoreCurrCard = true;
		            CardChannel channel = null;
		            try {
		                channel = openChannel(MocamApp.AID);
		                HashMap<String, Object> result = SeApdu.getActivateAidGroup(channel, null);
		                int code = (Integer) result.get("sw");
		                if (code == 0x9000
		                        && result.containsKey("ActivateAIDGroup")) {
		                    @SuppressWarnings("unchecked")
		                    List<AidGroupInfo> list = (List<AidGroupInfo>) result
		                            .get("ActivateAIDGroup");
		                    // 获取当前处于激活状态的镜像卡的aid
		                    String currActivateGroupAID = null;
		                    List<AppInfo> familyMember = new ArrayList<>();
		                    AppInfo activeCard = null;
		                    String industryFamilyId = null;
		                    // Each SE group with an activated local app counts as a family member,
		                    // and the one with state 1 is the active card. If several have state
		                    // 1, the last one wins.
		                    for(int i=0; i<list.size(); i++) {
		                    	AidGroupInfo info = list.get(i);
		                        String upCaseGroupAid = info.aid.toUpperCase();
		                        AppInfo app = MocamDao.getAppByGroupAid(context, upCaseGroupAid,1);
		                        if (app != null && app.isActivated()) {
		                            familyMember.add(app);
		                            if(info.state == 1) {
		                                industryFamilyId = app.getIndustryFamilyId();
		                                currActivateGroupAID = upCaseGroupAid;
		                                activeCard = app;
		                            }
		                        }
		                    }
		                    Logger2.debug("AppMgrTask", "currActivateGroupAID " + currActivateGroupAID);
		                    if (currActivateGroupAID == null) {
		                        Logger2.debug("AppMgrTask", "familyMember.size " + familyMember.size());
		                        // If nothing is active but there is exactly one member, it is
		                        // activated and made its family's default, and the method returns
		                        // false. Any other count, or a failed activation, sends 1285 and
		                        // returns false.
		                        if (familyMember.size() == 1) {
		                            AppInfo member = familyMember.get(0);
		                            String memberGroupAid = member.getGroupAid();
		                            String memberFamilyId = member.getIndustryFamilyId();
		                            Logger2.debug("AppMgrTask", "doActivate groupAID:" + memberGroupAid);
		                            if (SeApdu.activateAid(channel, memberGroupAid) == 0x9000) {
		                                if (MocamDao.isIndustryExists(context, memberFamilyId)) {
		                                    MocamDao.updateDefaultGroup(context, memberFamilyId, memberGroupAid);
		                                } else {
		                                    MocamDao.insertIndustry(context, member.getIndustryInfo(), memberGroupAid);
		                                }
		                                ignoreCurrCard = false;
		                                return ignoreCurrCard;
		                            }
		                        }
		                        ignoreCurrCard = false;
		                        notifyMessage(1285, newCard.getAppAid());
		                        return ignoreCurrCard;
		                    }
		                    // The active card is written as its family's default. Then the new
		                    // card's family default is set to null, or its family record is
		                    // inserted with none.
		                    if (activeCard != null) {
		                        if (MocamDao.isIndustryExists(context, industryFamilyId)) {
		                            MocamDao.updateDefaultGroup(context, industryFamilyId, currActivateGroupAID);
		                        } else {
		                            MocamDao.insertIndustry(context,
		                                    activeCard.getIndustryInfo(),
		                                    currActivateGroupAID);
		                        }
		                    }
		                    if (MocamDao.isIndustryExists(context, newFamilyId)) {
		                        MocamDao.updateDefaultGroup(context,
		                        		newFamilyId, null);
		                    } else {
		                        MocamDao.insertIndustry(context,
		                                newCard.getIndustryInfo(),
		                                null);
		                    }
		                    //检测到多张已激活的卡，进行通知腾让
		                    if (familyMember.size() > 1) {
		                        ignoreCurrCard = false;
		                        notifyMessage(1285,
		                                newCard.getAppAid());
		                    }
		                }
		            } catch (Exception e) {
		                e.printStackTrace();
		            } finally {
		                if (channel != null) {
		                    releaseChannel();
		                }
		            }
		        }
		    }
		}
		return ignoreCurrCard;
	}
    
    /** 若已有卡片被选为所在行业的默认卡，通知重新选择 */
	void updateFamilyDefault(AppInfo app) {
		// The first app in the normal or pinned lists whose group is its own family's stored
		// default sends 1285 with the given app's AID, and the loop stops there.
		if (app != null 
				&& app.getGroupAid() != null 
				&& app.getIndustryFamilyId() != null) {
			if (app.isActivated()) {
				LocalAppMgr appListManager = getMocamApp().getLocalAppMgr();
				List<AppInfo> cardListTemp = appListManager.getNormalAppList();
				cardListTemp.addAll(appListManager.getPinnedAppList());
				boolean existsTakeUp = false;
				for (AppInfo info : cardListTemp) {
					String groupAid = null;
					if (info.getIndustryFamilyId() != null) {
						groupAid = MocamDao.getDefaultGroupAid(context, info.getIndustryFamilyId());
						if (info.getGroupAid() != null
								&& info.getGroupAid().equalsIgnoreCase(groupAid)) {
							existsTakeUp = true;
							break;
						}
					}
				}
				if (existsTakeUp) {
					notifyMessage(1285, app.getAppAid());
				}
			}
		}
	}
    
    /**
     * Returns true when the installed client's versionCode is below the required one. Example:
     * installed 3 and required 5 gives true, flags the card updatable (2), stores 3 as the client
     * version and sends 1282. An up-to-date or missing client gives false.
     */
    boolean checkVersionUpdate(Context context, AppInfo card) {
		if (card != null) {
			ClientInfo clientInfo = card.getClientInfo();
			if (clientInfo != null) {
				PackageManager pm = context.getPackageManager();
				PackageInfo packageInfo;
				try {
					packageInfo = pm.getPackageInfo(clientInfo.getClientPackageName(), 0);
					if (packageInfo != null && packageInfo.versionCode < clientInfo.getClientVersionCode()) {
						int code = packageInfo.versionCode;
						String versionName = packageInfo.versionName;
						if (card != null) {
							ClientInfo info = card.getClientInfo();
							if (info != null) {
								// 设置可升级标识
								info.setIsUpdatable(2);
								ClientUpdateInfo updateInfo = new ClientUpdateInfo(info);
								card.setUpdateClientInfo(updateInfo);
								// 记录当前已安装的版本号
								info.setClientVersionCode(code);
								info.setClientVersionName(versionName);
								MocamDao.updateAppInfo(context, card, 1);
								notifyMessage(1282, card.getAppAid());
								return true;
							}
						}
						return true;
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				
			}
		}
		return false;
	}
    
    /** 是否有其他卡片使用同一个客户端 */
	private boolean hasOtherCardInGroup() {
		boolean isExist = false;
		ClientInfo clientInfo = card.getClientInfo();
		if (clientInfo != null) {
			// Candidates are apps with client info, a mark other than 1 and low status byte 0 or
			// 5. Any candidate with a different aid and the same client package name counts as
			// sharing the client.
			List<AppInfo> list = MocamDao.getAppsByProperty(context, AppInfo.FLAG_NONE);
			List<AppInfo> cards = new Vector<AppInfo>();
			for(int i=0; i<list.size(); i++) {
				AppInfo app = list.get(i);
				clientInfo = app.getClientInfo();
				if(clientInfo != null
						&& app.getAppMark() != 1
						&& (app.getStatusLowByte() == 0
								|| app.getStatusLowByte() == 5)) {
					cards.add(app);
				}
			}
			
			for(int i=0; i<cards.size(); i++) {
				AppInfo app = cards.get(i);
				clientInfo = app.getClientInfo();
				if (!app.getAppAid().equals(aid)
		    			&& clientInfo != null
		        		&& clientInfo.getClientPackageName().equals(card.getClientInfo()
		        				.getClientPackageName())) {
					isExist = true;
					break;
		        }
			}
		}
		return isExist;
	}
	
	/**
	 * Stops a running client download and drops the listener along with the base resources.
	 */
	@Override
	public void release() {
		super.release();
		if(progressReporter != null) {
			progressReporter.downloader.stop();
			progressReporter = null;
		}
	}

}
