/*
 * Handles a debounced tap on a card row's action area: low status bytes 1 and 4 call suspendApp on
 * the card service, 2 and 3 call continueApp reporting to the adapter's message listener. Either
 * way the list is redrawn; other values do nothing.
 */
package unnamed;

import android.view.View;

final class CardActionClickListener extends
		unnamed.DebouncedClickListener {

	final CardManageListAdapter adapter;
	private unnamed.AppInfo item;

	public CardActionClickListener(
			CardManageListAdapter adapter,
			unnamed.AppInfo card) {
		this.adapter = adapter;
		item = card;
	}

	@Override
	public final void onDebouncedClick(View view) {
		switch (item.getStatusLowByte()) {
		case 1:
		case 4:
			adapter.getMessageListener();
			adapter.cardService
					.suspendApp(item);
			adapter.notifyDataSetChanged();
			break;
		case 2:
		case 3:
			adapter.cardService
					.continueApp(item,
							adapter.getMessageListener());
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
