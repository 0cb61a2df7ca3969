/*
 * Handles taps on a card row's action area, doing nothing while the application's service reports
 * busy. A card with full status -1 goes through storage and network checks before installApp is
 * called or a dialog is offered. Otherwise the low status byte and the mode captured at
 * construction pick a confirmation dialog. Dialog listeners reach back through the adapter and
 * item fields, and uninstall confirmations are also stored in the adapter's pendingAction so they
 * can be cancelled.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;

final class CardOperationClickListener extends unnamed.DebouncedClickListener {

	final CardManageListAdapter adapter;
	AppInfo item;
	/**
	 * Copied when the row was bound, not read live from the adapter.
	 */
	private int mode;

	public CardOperationClickListener(
			CardManageListAdapter adapter, AppInfo card,
			int mode) {
		this.adapter = adapter;
		item = card;
		this.mode = mode;
	}

	@Override
	public final void onDebouncedClick(View view) {
		boolean flag = ((MocamApp) adapter.context
				.getApplicationContext()).getMocamService().isBusy();
		if (flag)
			return;
		if (item.getStatus() == -1) {
			// Storage is checked only when the app mark is not 2. A shortfall offers a dialog
			// leading to the space screen instead of installing.
			if (item.getAppMark() != 2
					&& AppUtils2.isStorageInsufficient(adapter.context, item)) {
				DialogFactory
						.showMessageDialog(
								adapter.context,
								-1,
								adapter.getString(R.string.wallet_install),
								String.format(
										adapter.context
												.getString(R.string.wallet_install_memory_insufficient),
										new Object[] { adapter.context
												.getString(R.string.wallet_download) }),
								adapter.getString(R.string.manage_space_action),
								adapter.getString(R.string.wallet_cancel),
								new GoToSpaceListener(this), null);
			} else {
				ConnectivityManager manager = (ConnectivityManager) adapter.context
						.getSystemService("connectivity");
				NetworkInfo info = manager.getActiveNetworkInfo();
				// With no active network, only an error toast is shown and nothing starts.
				if (info == null) {
					Toast.makeText(adapter.context, R.string.wallet_network_error,
							Toast.LENGTH_SHORT).show();
				} else if (item.getClientInfo() != null && item.getClientInfo().getClientSize() >= 5242880
						&& info.getType() == ConnectivityManager.TYPE_MOBILE) {
					// large download over a mobile connection: ask first
					String formattedSize = AppUtils2.formatSize(item.getClientInfo()
							.getClientSize());
					String negativeText = adapter.context
							.getString(R.string.wallet_continue_download_message);
					String message = String.format(
							adapter.context.getString(R.string.wallet_donwload_tip),
							formattedSize);
					AppDialog dialog = DialogFactory.newDialog(adapter.context);
					dialog.setTitle(R.string.wallet_install);
					dialog.setIcon(-1);
					dialog.setMessage(message);
					dialog.setPositiveButton(R.string.wallet_continue_download_confirm,
							new DownloadConfirmListener(this));

					dialog.setNegativeButton(negativeText, new DismissDialogListener2(this));
					dialog.show();
					dialog.setCanceledOnTouchOutside(false);
				} else {
					// installApp reports to the adapter's message listener, and refresh rebuilds
					// the groups at once.
					adapter.cardService
							.installApp(item,
									adapter.getMessageListener());
					adapter.refresh();
				}
			}
		} else {
			switch (item.getStatusLowByte()) {
			case 0:
				// For low byte 0, mode 1 confirms through a dialog whose button calls updateApp,
				// and mode 2 asks to delete using an UninstallClickListener built with value 0.
				// Other modes do nothing.
				if (this.mode == 1) {
					CommonUtil2.showOperationConfirmDialog(adapter.context,
							item, new DeleteConfirmListener2(this), null,
							false);
				} else if (this.mode == 2) {
					DialogFactory.showMessageDialog(
							adapter.context,
							-1,
							adapter.getString(R.string.wallet_management),
							String.format(
									adapter.getString(R.string.wallet_delete_info),
									new Object[] { item.getAppName() }),
							adapter.getString(R.string.wallet_confirm),
							adapter.getString(R.string.wallet_cancel), adapter.pendingAction = new UninstallClickListener(adapter.context,
									item, 0, adapter), null);
				}
				break;

			case 1:
			case 4:
			case 2:
			case 3:
				// Cards marked isSpecialSpNo only get a toast; others get a suspend confirmation
				// built with value 1.
				if (item.isSpecialSpNo()) {
					ToastUtils.showToast(
							adapter.context,
							String.format(
									adapter.getString(R.string.wallet_not_support_no_suspend),
									item.getAppName()));
				} else {
					DialogFactory.showMessageDialog(
							adapter.context,
							-1,
							adapter.getString(R.string.wallet_suspend),
							String.format(
									adapter.getString(R.string.wallet_suspend_info),
									new Object[] { item.getAppName() }),
							adapter.getString(R.string.wallet_confirm),
							adapter.getString(R.string.wallet_cancel), adapter.pendingAction = new UninstallClickListener(adapter.context,
									item, 1, adapter), null);
				}
				break;
			case 5:
				// Shows an information dialog with no listener attached.
				DialogFactory
						.showConfirmDialog(
								adapter.context,
								-1,
								adapter.getString(R.string.update_dialog_title),
								adapter.getString(R.string.wallet_install_update),
								adapter.getString(R.string.wallet_confirm),
								null);
				break;
			case 6:
				int status = item.getStatus();
				// Deletion is offered only for the three listed statuses; any other status does
				// nothing.
				if (status == AppInfo.STATUS_UPDATE_AVAILABLE
						|| status == AppInfo.STATUS_DOWNLOADED
						|| status == AppInfo.STATUS_INSTALLING) {
					String title = adapter.getString(R.string.wallet_management);
					String message = String.format(
							adapter.getString(R.string.wallet_delete_info),
							new Object[] { item.getAppName() });
					String rightBtn = adapter.getString(R.string.wallet_confirm);
					String leftBtn = adapter.getString(R.string.wallet_cancel);
					DialogFactory.showMessageDialog(adapter.context, -1,
							title, message, rightBtn, leftBtn, adapter.pendingAction = new UninstallClickListener(
									adapter.context, item, 0, adapter), null);
				}
				break;
			default:
				break;
			}
		}
	}
}
