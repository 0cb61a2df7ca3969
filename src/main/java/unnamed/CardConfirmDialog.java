/*
 * Confirm-button handler for a card's cancel prompt: it refreshes the adapter's host badges, then
 * passes the click to the uninstall handler built with mode 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class CardConfirmDialog extends UninstallClickListener {
	
	final CardListAdapter3 adapter;

	CardConfirmDialog(CardListAdapter3 adapter, Context context, AppInfo bigCard, CardActionListener listener) {
		super(context, bigCard, 1, listener);
		this.adapter = adapter;
	}

	@Override
	public final void onDebouncedClick(DialogInterface dialog, int which) {
		adapter.reloadApps();
		super.onDebouncedClick(dialog, which);
	}
}
