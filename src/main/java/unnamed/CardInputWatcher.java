/*
 * Watches the card holder name field. Every change refreshes the confirm button's enabled state
 * and the name clear icon, and remembers the changed tail of the text, so afterTextChanged can
 * strip that tail when NuboundActivity.isValidName returns true for it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class CardInputWatcher implements TextWatcher {

	final NuboundActivity activity;
	/**
	 * Holds the text from the start of the latest change to the end. Typing "c" after "ab" stores
	 * "c", while inserting "x" at the front of "ab" stores the whole "xab". Deleting that many
	 * characters from the end removes everything from the change point on.
	 */
	String lastInput;

	public CardInputWatcher(final NuboundActivity activity) {
		super();
		this.activity = activity;
		lastInput = "";
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		// drop the text entered last if the activity rejects it
		if (NuboundActivity.isValidName(lastInput)) {
			editable.delete(editable.length() - lastInput.length(),
					editable.length());
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s,
			final int start, final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s,
			final int start, final int before, final int count) {
		NuboundActivity.refreshConfirmEnabledFor(activity);
		NuboundActivity.refreshHolderNameClearIcon(activity);
		lastInput = s.toString().substring(start);
	}
}
