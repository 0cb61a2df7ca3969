/*
 * Click handler for the card fragment's help link: it records a tracking event, then starts
 * BaseConditionActivity1 with an explicit Intent built from the fragment's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.BaseConditionActivity1;

final class LinkClickListener implements View.OnClickListener {
	final WalletCardFragment cardFragment;

	LinkClickListener(WalletCardFragment cardFragment) {
		this.cardFragment = cardFragment;
	}

	@Override
	public final void onClick(View v) {
		CalnenixTracker.trackEvent("help", "card", "help", "帮助");
		Intent intent = new Intent(
				cardFragment.getActivity(),
				BaseConditionActivity1.class);
		cardFragment.startActivity(intent);

	}
}
