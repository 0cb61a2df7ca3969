/*
 * Once the user confirms opening a card, sets both the new app version and the new client version
 * on the in-memory card. It then saves the same pair through MocamDao, so the card in memory and
 * the stored record agree.
 */
package unnamed;

import android.content.Context;

final class AppVersionUpdateCallback implements CardCallback {
	final AppInfo card;
	final int appVersion;
	final int localVersion;
	final Context context;

	AppVersionUpdateCallback(AppInfo card, int appVersion, int localVersion, Context context) {
		super();
		this.card = card;
		this.appVersion = appVersion;
		this.localVersion = localVersion;
		this.context = context;
	}

	@Override
	public final void onConfirm() {
		this.card.setAppLocalVersion(this.appVersion);
		this.card.setClientLocalVersion(this.localVersion);
		MocamDao.updateLocalVersion(this.context, this.card.getAppAid(), this.appVersion, this.localVersion);
	}
}
