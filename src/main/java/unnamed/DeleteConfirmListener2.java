package unnamed;

import android.content.DialogInterface;

final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

	final CardOperationClickListener parent;

	DeleteConfirmListener2(CardOperationClickListener paramCardOperationClickListener) {
		parent = paramCardOperationClickListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Runs updateApp with the shared handler, then refreshes the list.
		parent.adapter.cardService.updateApp(parent.item,
				parent.adapter.getMessageListener());
		parent.adapter.refresh();
	}
}
