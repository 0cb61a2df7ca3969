/*
 * Clears the card holder name field on click; setText("") notifies any TextWatchers on that field
 * just as a user edit would.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class ClearNameListener implements View.OnClickListener {

	final NuboundActivity activity;

	public ClearNameListener(final NuboundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		NuboundActivity.getHolderNameEdit(activity).setText("");
	}
}
