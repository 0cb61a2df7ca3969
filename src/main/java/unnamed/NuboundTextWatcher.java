/*
 * Text watcher whose only work is in onTextChanged: after each edit of the field it is attached
 * to, it has the activity recompute whether the confirm button is enabled. The before and after
 * callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class NuboundTextWatcher implements TextWatcher {

	final NuboundActivity activity;

	public NuboundTextWatcher(final NuboundActivity nuboundactivity) {
		activity = nuboundactivity;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
	}

	@Override
	public final void beforeTextChanged(final CharSequence charsequence, final int i, final int j, final int k) {
	}

	@Override
	public final void onTextChanged(final CharSequence charsequence, final int i, final int j, final int k) {
		NuboundActivity.refreshConfirmEnabledFor(activity);
	}
}
