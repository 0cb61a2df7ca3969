/*
 * Builds the long-press context menu for a card row in WalletCardFragment's list. The items depend
 * on the card's status, whether it is the default card, its activation and local flag bit 0. By
 * their string labels, the item ids are 0 cancel default, 1 set default, 2 download and 3 delete,
 * and the selection handler receives these ids.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

final class CardContextMenuListener implements View.OnCreateContextMenuListener {
	final WalletCardFragment cardFragment;

	CardContextMenuListener(WalletCardFragment cardFragment) {
		this.cardFragment = cardFragment;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		Logger2.debug("WalletCardFragment", "onCreateContextMenu");
		final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		AppInfo app = null;
		// Position 0 gets no menu. List positions are one ahead of adapter items, so long-pressing
		// position 3 reads adapter item 2.
		if (info.position > 0) {
			if (info.position > 0) {
				app = (AppInfo) cardFragment.cardAdapter
						.getItem(info.position - 1);
			}
			if (app != null) {

				// No menu for cards in states 2, 3 and 4
				Logger2.debug("WalletCardFragment", "click appState ="
						+ app.getStatus());
				Logger2.debug("WalletCardFragment", "activation= "
						+ (int) app.getActivation());
				// These statuses return before the header is set, so the menu stays completely
				// empty.
				if (app.getStatus() == 4
						|| app.getStatus() == 3
						|| app.getStatus() == 2) {
					return;
				}

				menu.setHeaderTitle(cardFragment.getString(R.string.menu_card_title));
				if (cardFragment.isDefaultCard(app)) {
					Logger2.debug("WalletCardFragment",
							"this is default card!");
					// A default card is offered "cancel default" only when
					// hasMoreDefCard() is true; otherwise only delete.
					boolean need_add_default_menu = cardFragment
							.hasMoreDefCard();
					if (need_add_default_menu) {
						Logger2.debug("WalletCardFragment",
								"have more activation card...");
						menu.add(0, 0, 0,
								cardFragment.getString(R.string.menu_card_cancel_default));
						menu.add(0, 3, 0,
								cardFragment.getString(R.string.menu_card_delete));
					} else {
						// Add only delete menu
						menu.add(0, 3, 0,
								cardFragment.getString(R.string.menu_card_delete));
					}
				} else {
					Logger2.debug("WalletCardFragment",
							"this is not default card...");

					// An activated non-default card in STATUS_INSTALLING or STATUS_NORMAL gets
					// set-default and delete. In any other status it gets delete only when local
					// flag bit 0 is clear, and otherwise just the header.
					if (app.isActivated()) {
						if (app.getStatus() == AppInfo.STATUS_INSTALLING
								|| app.getStatus() == AppInfo.STATUS_NORMAL) {
							menu.add(0, 1, 0,
									cardFragment.getString(R.string.menu_card_set_default));
							menu.add(0, 3, 0,
									cardFragment.getString(R.string.menu_card_delete));
						} else {// other states
							if (app.isLocalFlagBit0Set() == false) {
								menu.add(0, 3, 0,
										cardFragment.getString(R.string.menu_card_delete));
							}
						}
					} else {
						// Card is not activated
						if (app.isLocalFlagBit0Set() == false) {
							// When local flag bit 0 is set, an inactive card gets the header and
							// no items.
							menu.add(0, 2, 0,
									cardFragment.getString(R.string.menu_card_download));
							menu.add(0, 3, 0,
									cardFragment.getString(R.string.menu_card_delete));
						}
					}
				}
			}

		}
	}
}
