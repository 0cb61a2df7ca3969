package unnamed;

import android.content.DialogInterface;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {

	final CardOperationClickListener parent;

	DownloadConfirmListener(CardOperationClickListener paramCardOperationClickListener) {
		parent = paramCardOperationClickListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Starts the same install as the no-prompt path, then refreshes, then closes the dialog.
		parent.adapter.cardService.installApp(parent.item, parent.adapter.getMessageListener());
		parent.adapter.refresh();
		paramDialogInterface.dismiss();
	}
}
