/*
 * Handles a task result for WalletCardFragment. Event 12544 toasts the returned data, if there is
 * any, and reloads the card list. Errors toast through BaseMessageHandler and then also reload.
 */
package unnamed;

import android.content.Context;

final class CardDeleteCallback extends BaseMessageHandler {
	final WalletCardFragment cardFragment;

	CardDeleteCallback(WalletCardFragment cardFragment, Context context) {
		super(context);
		this.cardFragment = cardFragment;
	}

	@Override
	public final void handleSuccess(int event, int id, Object data) {
		if (event == 12544) {
			if (data != null) {
				cardFragment.showToast(data.toString());
			}
			cardFragment.refreshCardList();
		}

	}

	@Override
	public final void handleError(int event, int id, Object data) {
		super.handleError(event, id, data);
		cardFragment.refreshCardList();
	}
}
