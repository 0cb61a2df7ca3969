/*
 * Positive button of the mobile-network download dialog: starts installApp for the parent's card,
 * rebuilds the list, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {

	final CardOperationClickListener parent;

	DownloadConfirmListener(CardOperationClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.adapter.cardService.installApp(parent.item, parent.adapter.getMessageListener());
		parent.adapter.refresh();
		dialog.dismiss();
	}
}
