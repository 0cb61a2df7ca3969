/*
 * Confirm button of the mode 1 dialog for low byte 0: calls updateApp on the parent's card with
 * the shared message listener, then rebuilds the list.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

	final CardOperationClickListener parent;

	DeleteConfirmListener2(CardOperationClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.adapter.cardService.updateApp(parent.item,
				parent.adapter.getMessageListener());
		parent.adapter.refresh();
	}
}
