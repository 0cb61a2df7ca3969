/*
 * Dialog button action from createAction: a click closes the adapter's row menu through resetUi,
 * then runs the inherited handling, built with value 1 and the given listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class CardManageDialogAction extends unnamed.UninstallClickListener {

	final CardManageListAdapter adapter;

	CardManageDialogAction(CardManageListAdapter adapter,
			Context context, unnamed.AppInfo card,
			unnamed.CardActionListener listener) {
		super(context, card, 1, listener);
		this.adapter = adapter;
	}

	@Override
	public final void onDebouncedClick(DialogInterface dialog, int which) {
		adapter.resetUi();
		super.onDebouncedClick(dialog, which);
	}
}
