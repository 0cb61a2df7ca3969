/*
 * Receives task results for the card list and keeps it current. Codes 0x500, 0x501, 0x602, 0x1300
 * and 0x1334 close the adapter's dialog if it is showing and rebuild the data; 0x503 only redraws;
 * 0x6303 closes the dialog and redraws. Errors get the inherited handling first, and 0x599 also
 * rebuilds.
 */
package unnamed;

import android.content.Context;

final class CardManageMessageListener extends unnamed.ShowToastTaskHandler {
	final CardManageListAdapter adapter;

	CardManageMessageListener(CardManageListAdapter adapter,
			Context context) {
		super(context);
		this.adapter = adapter;
	}

	@Override
	public final void onTaskResult(int what, int arg, Object data) {
		switch (what) {
		case 0x500:
		case 0x501:
		case 0x602:
		case 0x1300:
		case 0x1334:
			if ((adapter.dialog != null) && (adapter.dialog.isShowing()))
				adapter.dialog.dismiss();
			adapter.refresh();
			break;
		case 0x503:
			adapter.notifyDataSetChanged();
			break;
		case 0x6303:
			if ((adapter.dialog != null) && (adapter.dialog.isShowing()))
				adapter.dialog.dismiss();
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public final void onTaskError(int what, int arg, Object data) {
		super.onTaskError(what, arg, data);
		if (what == 0x599)
			adapter.refresh();
	}
}
