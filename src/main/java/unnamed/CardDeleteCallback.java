package unnamed;

import android.content.Context;

final class CardDeleteCallback extends BaseMessageHandler {
	final WalletCardFragment cardFragment;

	CardDeleteCallback(WalletCardFragment cardFragment, Context context) {
		super(context);
		this.cardFragment = cardFragment;
	}

	/**
	 * Only event 12544 is acted on; the list is refreshed even when the result payload is null.
	 */
	@Override
	public final void handleSuccess(int event, int id, Object arg2) {
		if (event == 12544) {
			if (arg2 != null) {
				cardFragment.showToast(arg2.toString());
			}
			cardFragment.refreshCardList();
		}

	}

	/**
	 * The base class shows the error toast first; the list is then refreshed just as on success.
	 */
	@Override
	public final void handleError(int event, int id, Object arg2) {
		super.handleError(event, id, arg2);
		cardFragment.refreshCardList();
	}
}
