package unnamed;

final class CardOperationHandler extends BaseHandler {
	final WalletCardFragment cardFragment;
	private AppInfo card;

	/**
	 * The callback stays tied to one card; its AID is used to bind this callback again.
	 */
	public CardOperationHandler(WalletCardFragment cardFragment, AppInfo appInfo) {
		this.cardFragment = cardFragment;
		card = appInfo;
	}

	/**
	 * Event 1284 binds this callback again to the card's AID and redraws the list. Errors bind it
	 * again without a redraw.
	 */
	@Override
	public final void handleSuccess(int event, int id, Object data) {
		if (event == 1284) {
			cardFragment.cardRepository.pauseApp(card.getAppAid(), this);
			cardFragment.refreshCardList();
		}
	}

	@Override
	public final void handleError(int event, int id, Object data) {
		cardFragment.cardRepository.pauseApp(card.getAppAid(), this);
	}
}
