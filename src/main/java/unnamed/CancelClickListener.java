/*
 * Negative-button handler for the install prompt; clicking it adds nothing beyond the dialog's own
 * dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final PayTaskBase task;

	CancelClickListener(PayTaskBase task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
