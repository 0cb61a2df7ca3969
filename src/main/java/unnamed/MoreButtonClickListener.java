/*
 * Handles the more button on a card row. In mode 0, isSpecialSpNo cards get a toast; otherwise the
 * high status byte picks the text of a confirmation dialog, which is stored with its action in the
 * adapter's dialog and pendingAction fields. In mode 3 it calls discardApp and shows a toast on
 * success. Both modes then rebuild the list and reset the menu; other modes return at once.
 */
package unnamed;

import android.view.View;

final class MoreButtonClickListener implements View.OnClickListener {
	final CardManageListAdapter adapter;
	private unnamed.AppInfo item;

	public MoreButtonClickListener(
			CardManageListAdapter adapter,
			unnamed.AppInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (adapter.mode == 0) {
			if (!item.isSpecialSpNo()) {
				if (item.getStatusHighByte() == 0) {
					adapter.dialog = DialogFactory.showMessageDialog(
							adapter.context,
							-1,
							adapter.getString(R.string.wallet_management),
							String.format(
									adapter.getString(R.string.wallet_suspend_info),
									new Object[] { item.getAppName() }),
							adapter.getString(R.string.wallet_confirm),
							adapter.getString(R.string.wallet_cancel), adapter.pendingAction = adapter.createAction(item), null);
				} else if (item.getStatusHighByte() == 1) {
					adapter.dialog = DialogFactory.showMessageDialog(
							adapter.context,
							-1,
							adapter.getString(R.string.wallet_management),
							String.format(
									adapter.getString(R.string.wallet_discard_info),
									new Object[] { item.getAppName() }),
							adapter.getString(R.string.wallet_confirm),
							adapter.getString(R.string.wallet_cancel), adapter.pendingAction = adapter.createAction(item), null);
				} else {
					// High bytes other than 0 and 1 return without refreshing or resetting.
					return;
				}
			} else {
				ToastUtils.showToast(
						adapter.context,
						String.format(
								adapter.getString(R.string.wallet_not_support_no_suspend),
								item.getAppName()));
			}
		} else if (adapter.mode == 3) {
			if (adapter.cardService.discardApp(item.getAppAid())) {
				ToastUtils.showToast(adapter.context,
						adapter.context.getString(R.string.wallet_discard));
			}
		} else {
			return;
		}
		// The toast paths reach this point too, so the list rebuilds even when no dialog opened.
		adapter.refresh();
		adapter.resetUi();
	}
}
