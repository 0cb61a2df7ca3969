package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {

	final CardOperationClickListener parent;

	DismissDialogListener2(CardOperationClickListener paramCardOperationClickListener) {
		parent = paramCardOperationClickListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// The negative button only closes the dialog, so no download starts.
		paramDialogInterface.dismiss();
	}
}
