/*
 * Negative button of the mobile-network download dialog: it only dismisses the dialog, so no
 * download starts.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {

	final CardOperationClickListener parent;

	DismissDialogListener2(CardOperationClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
