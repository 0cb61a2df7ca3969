/*
 * Click handler for a card whose local flag bit 0 is set: it drops the card's AID from the app
 * manager's collections, changes its local flags and persists them.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.MocamApp;

final class CardSelectListener2 extends DebouncedClickListener {
	
	final CardListAdapter3 adapter;
	final AppInfo card;

	CardSelectListener2(final CardListAdapter3 adapter, final AppInfo card) {
		super();
		this.adapter = adapter;
		this.card = card;
	}

	@Override
	public final void onDebouncedClick(View view) {
		super.onDebouncedClick(view);
		boolean refresh = false;
		LocalAppMgr secSingleton = ((MocamApp) this.adapter.context.getApplicationContext()).getLocalAppMgr();
		String aid = this.card.getAppAid();
		AppInfo info;
		// All four checks must pass: known AID, cached info, status -1 and flag bit 0. Otherwise
		// nothing changes and no reload happens.
		if (aid != null && secSingleton.aids.contains(aid)
				&& (info = (AppInfo) secSingleton.appInfos.get(aid)) != null
				&& info.getStatus() == -1 && info.isLocalFlagBit0Set()) {
			// With flag bit 1 set, the AID leaves listedAids, or pinnedAids if it is not in
			// listedAids, never both. Without bit 1 the whole app entry is removed.
			if (info.isLocalFlagBit1Set()) {
				if (secSingleton.listedAids.contains(aid)) {
					secSingleton.listedAids.remove(aid);
				} else if (secSingleton.pinnedAids.contains(aid)) {
					secSingleton.pinnedAids.remove(aid);
				}
			} else {
				secSingleton.removeAppById(aid);
			}
			// The flags are changed on the manager's cached info, not on the card held by this
			// listener, and then written through MocamDao.
			info.setLocalFlagBit0((byte) 0);
			info.setLocalFlagBit2((byte) 1);
			MocamDao.updateAppLocalProperty(secSingleton.context, info.appAid, info.getLocalProperty());
			refresh = true;
		}
		if (refresh) {
			this.adapter.reloadApps();
		}
	}
}
