/*
 * Opens the issuing-bank picker. A click marks the activity's picker type as "banklist" and
 * records the selected bank index in the activity's shared extras bundle. It then starts
 * IssueBankListActivity for a result with request code 0, so the choice comes back through the
 * activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.credit_card.activity.IssueBankListActivity;
import com.pelvotix.credit_card.activity.NuboundActivity;

public final class BankListClickListener implements
		android.view.View.OnClickListener {

	final NuboundActivity activity;

	public BankListClickListener(final NuboundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		NuboundActivity.setPickerType(activity, "banklist");
		NuboundActivity.getExtras2(activity).putInt(
				"i",
				NuboundActivity.getSelectedBankIndex(activity));
		final Intent intent = new Intent(
				NuboundActivity.activeInstance,
				IssueBankListActivity.class);
		intent.putExtra("iBankList",
				NuboundActivity.getDayList(activity));
		// The bundle that received the "i" index is copied into the intent here, so that put has
		// to happen before this copy.
		intent.putExtras(NuboundActivity.getExtras2(activity));
		activity.startActivityForResult(intent, 0);
	}
}
