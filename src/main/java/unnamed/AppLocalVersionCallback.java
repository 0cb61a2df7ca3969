/*
 * Once the user confirms opening a card, sets the new app version on the in-memory card. It then
 * saves that version through MocamDao and passes 0 as the client version.
 */
package unnamed;

import android.content.Context;

final class AppLocalVersionCallback implements CardCallback {
	final AppInfo card;
	final int version;
	final Context context;

	AppLocalVersionCallback(AppInfo card, int version, Context context) {
		super();
		this.card = card;
		this.version = version;
		this.context = context;
	}

	@Override
	public final void onConfirm() {
		this.card.setAppLocalVersion(this.version);
		MocamDao.updateLocalVersion(this.context, this.card.getAppAid(), this.version, 0);
	}
}
