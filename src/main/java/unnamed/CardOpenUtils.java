/*
 * Decides what a tap on a card does. openCard first dismisses any dialog left by an earlier tap,
 * then branches on the kind of card and the low byte of its status: recommended cards, pausing and
 * resuming downloads, waiting, install prompts and ready cards. When a ready card's app or client
 * version differs from the server's, a confirm dialog is shown; its OpenCardConfirmListener runs a
 * version callback after the card opens. Dialogs built here through DialogFactory are kept in
 * currentDialog, so the next call can close them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

public final class CardOpenUtils {

	/**
	 * Last dialog shown through DialogFactory by this class; openCard closes it first, so a new
	 * tap does not stack a second dialog on top.
	 */
	private static Dialog currentDialog;

	static {
		CardOpenUtils.currentDialog = null;
	}

	/**
	 * Picks the title, message and confirm texts from the status. Update-available and downloaded
	 * share the update texts. Installing uses the install texts when the client APK is cached and
	 * the download texts otherwise. Any other status leaves all three texts null, and the dialog
	 * is still shown. The confirm button goes to AppActionDialogListener, and the new dialog
	 * replaces currentDialog.
	 */
	private static void showCardStatusDialog(int cardStatus, Context context,
			LocalAppMgr appMgr, AppInfo cardInfo, CardListAdapter3 adapter) {
		String cancelText = context.getString(R.string.bill_list_new_2);
		String titleText;
		String messageText;
		String confirmText;
		if ((cardStatus != AppInfo.STATUS_UPDATE_AVAILABLE) && (cardStatus != AppInfo.STATUS_DOWNLOADED)) {
			if (cardStatus == AppInfo.STATUS_INSTALLING) {
				if ((cardInfo.getClientInfo() != null) && (cardInfo.getClientInfo().isApkCached())) {
					titleText = context.getString(R.string.common_util2_message2_2);
					messageText = context.getString(R.string.card_open_client_install);
					confirmText = context.getString(R.string.card_details_string_13);
				} else {
					titleText = context.getString(R.string.common_util2_message2_2);
					messageText = context.getString(R.string.card_open_client_download);
					confirmText = context.getString(R.string.card_details_string_14);
				}
			} else {
				confirmText = null;
				messageText = null;
				titleText = null;
			}
		} else {
			titleText = context.getString(R.string.common_util2_message2_2);
			messageText = context.getString(R.string.card_open_update);
			confirmText = context.getString(R.string.bill_list_new);
		}

		CardOpenUtils.currentDialog = DialogFactory.showMessageDialog(context, -1, titleText, messageText, confirmText,
				cancelText, new AppActionDialogListener(context, appMgr, cardInfo, adapter), null);
	}

	/**
	 * Shows the operation confirm dialog with two listeners. OpenCardConfirmListener opens the
	 * card and then runs callback, if there is one. Version records therefore change only from
	 * that click and never when the dialog is merely shown.
	 */
	private static void showConfirmOpenDialog(Context context, LocalAppMgr appMgr,
			AppInfo cardInfo, CardListAdapter3 adapter, CardCallback callback) {
		AppActionDialogListener appAc = new AppActionDialogListener(context,
				appMgr, cardInfo, adapter);
		OpenCardConfirmListener openCard = new OpenCardConfirmListener(
				cardInfo, context, callback);
		CommonUtil2.showOperationConfirmDialog(context, cardInfo, appAc,
				openCard, true);

	}

	/**
	 * Returns true in three cases: a status-0 card that is not ready-to-use; a ready mode-one card
	 * whose app and client versions match the server's; the named status-6 card with no newer
	 * version. Every other path shows a dialog, changes the download state, or does nothing, and
	 * returns false.
	 */
	public static boolean openCard(Context context, AppInfo cardInfo,
			LocalAppMgr appMgr, CardListAdapter3 adapter,
			boolean requiresConfirm) {
		boolean handled = false;
		if (CardOpenUtils.currentDialog != null) {
			if (CardOpenUtils.currentDialog.isShowing()) {
				CardOpenUtils.currentDialog.dismiss();
			}

			CardOpenUtils.currentDialog = null;
		}

		// The service connection is fetched up front because statuses 1 to 6 need its auth check
		// below.
		MocamServiceConnection mocamConn = ((MocamApp) context
				.getApplicationContext()).getMocamService();
		// Add-card entries do nothing here and return false.
		if (cardInfo.isAddCard()) {

		} else if (cardInfo.isLocalFlagBit0Set()) {

			Logger2.debug("OpenCardUtils", "is RecommendCard!");
			// With requiresConfirm set, a recommended card opens its details screen; without it,
			// only an info dialog is shown.
			if (requiresConfirm) {

				CardDetailsActivity.launch(context, cardInfo.getAppAid());
			} else {

				CardOpenUtils.currentDialog = DialogFactory.showConfirmDialog(
						context, -1,
						context.getString(R.string.common_util2_title_2),
						context.getString(R.string.card_open_recommend),
						context.getString(R.string.bill_list_new), null);
			}
		} else if (!cardInfo.isNullCard()) {
			int cardStatus = cardInfo.getStatus();
			byte statusByte = cardInfo.getStatusLowByte();

			// Statuses 1 to 6 are gated by the service's auth notice. When the service says a
			// notice is needed, the method returns false before any new dialog or state change.
			boolean isNeedCheckAuth = false;
			switch (statusByte) {

				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
					isNeedCheckAuth = true;
					break;
			}
			if (isNeedCheckAuth) {
				if (mocamConn.needsAuthNotice()) {
					return false;
				}
			}
			switch (statusByte) {
				case 0 : {
					// 判断是否已实名认证
					boolean isSettingDisabled = ((MocamApp) context
							.getApplicationContext()).getMocamService()
							.isSettingDisabled();
					// When the service setting is not disabled, the real-name alert is shown and
					// nothing else happens for this card.
					if (!isSettingDisabled) {
						CommonUtil2.showRealNameAlert(context);
						break;
					}

					// A card whose client package is not installed goes to the install prompt.
					// Refreshing the adapter first makes the list show the new status behind the
					// dialog.
					if ((cardInfo != null) && (cardInfo.getClientPackageName() != null)) {
						if (!AppUtils.isPackageInstalled(context, cardInfo.getClientPackageName(), -1)) {
							// The state is set to installing in memory and in the database before
							// the dialog, and the dialog uses the installing status.
							appMgr.setAppState(cardInfo.getAppAid(),
									AppInfo.STATUS_INSTALLING);
							MocamDao.updateAppStatus(context,
									cardInfo.getAppAid(),
									AppInfo.STATUS_INSTALLING);
							adapter.notifyDataSetChanged();
							CardOpenUtils.showCardStatusDialog(AppInfo.STATUS_INSTALLING,
									context, appMgr, cardInfo, adapter);
							break;
						}
					}

					if (cardInfo.isReadyToUse()) {
						// Mode two applies when the card is updatable in mode 2 or its client info
						// demands a forced update. It always goes through the confirm dialog, with
						// no version callback.
						boolean opMode2 = (cardInfo.isUpdatableMode2()) || ((cardInfo
								.getClientInfo() != null) && (cardInfo
								.getClientInfo().needsForcedUpdate()));

						if (opMode2) {// 执行模式二
							CardOpenUtils.showConfirmOpenDialog(context, appMgr,
									cardInfo, adapter, null);
						} else {

							int versionCode = 0;
							// If the latest-version lookup throws, versionCode stays 0. The
							// app-version test below then never fires, so only client versions are
							// compared.
							try {
								versionCode = cardInfo.getLatestVersionCode();
							} catch (Exception e) {
								e.printStackTrace();
							}
							int localVersionCode = cardInfo.getAppLocalVersion();
							int clientVersionCode = cardInfo
									.getClientLocalVersion();

							// 执行模式一
							boolean opMode1 = (cardInfo.isUpdatableMode1())
									|| (cardInfo.isClientInfoValid());
							// When neither mode-one condition holds, nothing is shown and false is
							// returned.
							if (opMode1) {

								cardInfo.setUpdateClientInfo(new ClientUpdateInfo(
										cardInfo.getClientInfo()));
								// Missing client info counts as server client version 0.
								int serverClientVersionCode = cardInfo.getClientInfo() == null
										? 0
										: cardInfo.getClientInfo()
												.getClientVersionCode();
								Logger2.error("OpenCardUtils","appVerison:"
										+ versionCode + "local:"
										+ localVersionCode + "名字:"
										+ cardInfo.getAppName());

								// Example: server app version 7 and local 6 give a dialog with
								// AppVersionUpdateCallback(7, server client version). A server
								// version of 0 skips the app test. When both app and client
								// versions match, handled becomes true.
								if (((versionCode > 0) && (versionCode != localVersionCode))
										|| (serverClientVersionCode != clientVersionCode)) {

									CardOpenUtils.showConfirmOpenDialog(context,
											appMgr, cardInfo, adapter,
											new AppVersionUpdateCallback(
													cardInfo, versionCode,
													serverClientVersionCode, context));
								} else {

									handled = true;
								}
							}
						}
					} else {
						handled = true;
					}
					break;
				}
				case 1 :
				case 4 : {
					// With requiresConfirm set, a downloading card is suspended and the list
					// refreshed; without it, only the downloading info dialog appears.
					if (requiresConfirm) {

						adapter.getHandler();
						appMgr.suspendApp(cardInfo);
						adapter.notifyDataSetChanged();
					} else {

						CardOpenUtils.currentDialog = DialogFactory.showConfirmDialog(
								context, -1,
								context.getString(R.string.common_util2_message2_2),
								context.getString(R.string.card_open_downloading),
								context.getString(R.string.bill_list_new), null);
					}
					break;
				}
				case 2 :
				case 3 : {
					// With requiresConfirm set, the download resumes through appMgr with the
					// adapter's handler; without it, the same downloading info dialog appears.
					if (requiresConfirm) {

						appMgr.continueApp(cardInfo, adapter.getHandler());
						adapter.notifyDataSetChanged();
					} else {

						CardOpenUtils.currentDialog = DialogFactory.showConfirmDialog(
								context, -1,
								context.getString(R.string.common_util2_message2_2),
								context.getString(R.string.card_open_downloading),
								context.getString(R.string.bill_list_new), null);
					}
					break;
				}
				// Status 5 only tells the user to wait; no state changes.
				case 5 : {
					CardOpenUtils.currentDialog = DialogFactory.showConfirmDialog(
							context, -1,
							context.getString(R.string.card_open_waiting_title),
							context.getString(R.string.card_open_waiting),
							context.getString(R.string.bill_list_new), null);
					break;
				}
				case 6 : {


					// Only the card with this fixed app name, while its full status is
					// STATUS_INSTALLING, takes the open path. Any other status-6 card falls back
					// to showCardStatusDialog with its full status.
					boolean isFoshanLocaCard = "和包电子券卡".equals(cardInfo
							.getAppName());
					if (isFoshanLocaCard
							&& (cardStatus == AppInfo.STATUS_INSTALLING)) {
						// 判断是否已实名认证
						boolean isSettingDisabled = ((MocamApp) context
								.getApplicationContext()).getMocamService()
								.isSettingDisabled();
						if (!isSettingDisabled) {
							CommonUtil2.showRealNameAlert(context);
							break;
						}

						// Same rules as status 0, but only app versions count. Example: latest 3
						// and local 2 give a confirm dialog whose AppLocalVersionCallback stores
						// 3. Latest 0, or a failed lookup, gives true.
						int versionCode = 0;
						try {
							versionCode = cardInfo.getLatestVersionCode();
						} catch (Exception e) {
						}

						int localVersionCode = cardInfo.getAppLocalVersion();

						if (cardInfo.isUpdatableMode2()) {
							CardOpenUtils.showConfirmOpenDialog(context, appMgr,
									cardInfo, adapter, null);
						} else if ((versionCode > 0)
								&& (versionCode != localVersionCode)) {
							CardOpenUtils.showConfirmOpenDialog(context, appMgr,
									cardInfo, adapter,
									new AppLocalVersionCallback(cardInfo,
											versionCode, context));
						} else {
							handled = true;
						}
					} else {
						CardOpenUtils.showCardStatusDialog(cardStatus, context,
								appMgr, cardInfo, adapter);
					}
					break;
				}

			}

		}

		return handled;
	}
}
