/*
 * Focus listener for a NuboundActivity view whose onFocusChange has an empty body, so attaching it
 * changes nothing on focus gain or loss.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class NuboundFocusListener2 implements
		android.view.View.OnFocusChangeListener {

	final NuboundActivity activity;

	public NuboundFocusListener2(final NuboundActivity nuboundactivity) {
		activity = nuboundactivity;
	}

	@Override
	public final void onFocusChange(final View view, final boolean flag) {
	}
}
