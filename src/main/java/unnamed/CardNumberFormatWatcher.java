/*
 * Formats the card number field into groups of four characters separated by single spaces.
 * beforeTextChanged records the old length and space count. onTextChanged copies the new text into
 * a buffer and sets formatting when the length changed and exceeds 3. afterTextChanged then
 * rebuilds the spacing, writes the text back and moves the cursor past any spaces added.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class CardNumberFormatWatcher implements TextWatcher {

	final NuboundActivity activity;
	int prevLength;
	int newLength;
	/**
	 * True from the moment onTextChanged decides to reformat until the end of afterTextChanged;
	 * while it is set, edits made by this watcher's own setText are not formatted again.
	 */
	boolean formatting;
	int cursor;
	private char digits[];
	private StringBuffer buffer;
	/**
	 * Number of spaces in the text before the change, compared with the spaces after reformatting
	 * to decide how far the cursor moves.
	 */
	int spaceCount;

	public CardNumberFormatWatcher(final NuboundActivity activity) {
		super();
		prevLength = 0;
		newLength = 0;
		formatting = false;
		cursor = 0;
		buffer = new StringBuffer();
		spaceCount = 0;
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		if (formatting) {
			cursor = NuboundActivity.getCardNoEdit(activity).getSelectionEnd();
			int fSpaceCount = 0;
			int j = 0;
			String s;
			int k;
			// strip all spaces, then insert one before every fifth position
			while (j < buffer.length()) {
				if (buffer.charAt(j) == ' ') {
					buffer.deleteCharAt(j);
				} else {
					j++;
				}
			}
			// A space goes at each index k where (k + 1) % 5 == 0, that is 4, 9, 14, so
			// "123456789" becomes "1234 5678 9". The loop re-reads the length after each insert,
			// so spaces already inserted count as positions.
			for (k = 0; k < buffer.length(); k++) {
				if ((k + 1) % 5 == 0) {
					buffer.insert(k, ' ');
					fSpaceCount++;
				}
			}
			// The cursor moves right only when spaces were added: typing a fifth digit gives "1234
			// 5" with one new space, so a cursor at 5 becomes 6. Fewer spaces do not move it left,
			// which is why the clamp below keeps it inside the text.
			if (fSpaceCount > spaceCount) {
				cursor = cursor + (fSpaceCount - spaceCount);
			}
			digits = new char[buffer.length()];
			buffer.getChars(0, buffer.length(), digits, 0);
			s = buffer.toString();
			if (cursor > s.length()) {
				cursor = s.length();
			} else if (cursor < 0) {
				cursor = 0;
			}
			// setText re-enters this watcher while formatting is still true, so the nested
			// onTextChanged takes the else branch and resets it, and the nested afterTextChanged
			// does nothing.
			NuboundActivity.getCardNoEdit(activity).setText(s);
			Selection.setSelection(
					NuboundActivity.getCardNoEdit(activity).getText(),
					cursor);
			formatting = false;
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s,
			final int start, final int count, final int after) {
		prevLength = s.length();
		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}
		spaceCount = 0;
		for (int l = 0; l < s.length(); l++) {
			if (s.charAt(l) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public final void onTextChanged(final CharSequence s,
			final int start, final int before, final int count) {
		newLength = s.length();
		buffer.append(s.toString());
		// Text of 3 characters or fewer is left as typed, and edits that keep the length, such as
		// replacing one character, skip formatting.
		if (newLength != prevLength && newLength > 3 && !formatting) {
			formatting = true;
			NuboundActivity.refreshConfirmEnabledFor(activity);
			NuboundActivity.refreshCardClearIconFor(activity);
		} else {
			formatting = false;
			NuboundActivity.refreshCardClearIconFor(activity);
		}
	}
}
