/*
 * Click handler for the action icon of an in-progress card. It asks the user to confirm
 * cancelling, with install or uninstall wording chosen by the status high byte, and stores both
 * the dialog and its confirm handler on the adapter. Cards with a special SP number get a toast
 * instead.
 */
package unnamed;

import android.view.View;

final class CardRemoveListener extends DebouncedClickListener {
	
	final CardListAdapter3 adapter;
	final AppInfo card;

	CardRemoveListener(CardListAdapter3 adapter, AppInfo card) {
		super();
		this.adapter = adapter;
		this.card = card;
	}

	@Override
	public final void onDebouncedClick(View view) {
		super.onDebouncedClick(view);
		if (!this.card.isSpecialSpNo()) {
			// High bytes other than 0 and 1 show no prompt and refresh nothing.
			if(this.card.getStatusHighByte() == 0) {
				adapter.dialog = DialogFactory.showMessageDialog(this.adapter.context, -1, this.adapter.getString(R.string.prompt),
						String.format(this.adapter.getString(R.string.secu_inst_cancel), this.card.getAppName()), this.adapter.getString(R.string.main_confirm_yes),
						this.adapter.getString(R.string.main_confirm_no), adapter.cardDialog=adapter.createDialog(card), null);
				// Badges are refreshed as soon as the prompt opens, and again when its confirm
				// handler runs.
				adapter.reloadApps();			
			} else if (this.card.getStatusHighByte() == 1) {
				adapter.dialog = DialogFactory.showMessageDialog(this.adapter.context, -1, this.adapter.getString(R.string.prompt),
						String.format(this.adapter.getString(R.string.secu_uninst_cancel), this.card.getAppName()), this.adapter.getString(R.string.main_confirm_yes),
						this.adapter.getString(R.string.main_confirm_no), adapter.cardDialog=adapter.createDialog(card), null);
				adapter.reloadApps();
			}
		} else {
			ToastUtils.showToast(this.adapter.context, String.format(this.adapter.getString(R.string.card_select_ccb_ykt), this.card.getAppName()));
			adapter.reloadApps();
		}
	}
}
