/*
 * Formats the card number field into groups of four separated by spaces as the user types, and
 * keeps the cursor at the matching place. beforeTextChanged records the digit count before the
 * edit, where the edit starts, and how many characters were added or removed. afterTextChanged
 * rebuilds the text from the characters without spaces, writes it back and places the cursor from
 * those saved values. Writing the text back triggers the watcher again, and the ignoreChange flag
 * turns that nested pass into a no-op.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;

public final class BankCardNumberTextWatcher implements TextWatcher {

	final AddBankCardNumberActivity activity;
	/**
	 * True only between the watcher's own setText and the nested afterTextChanged call it causes.
	 */
	boolean ignoreChange;
	/**
	 * Character count before the edit, spaces excluded; set in beforeTextChanged.
	 */
	int oldLength;
	/**
	 * Characters added (positive) or removed (negative) by the edit.
	 */
	int changeCount;
	/**
	 * Edit start, plus one when characters are removed.
	 */
	int selectionStart;

	public BankCardNumberTextWatcher(AddBankCardNumberActivity parent) {
		activity = parent;
		ignoreChange = false;
	}

	@Override
	public final synchronized void afterTextChanged(Editable s) {
		String inputStr = s.toString();
		inputStr = inputStr.replace(" ", "");
		String textEditString = "";

		Logger2.debug(AddBankCardNumberActivity.getTag(),"afterTextChanged:"+s.toString());
		
		Logger2.debug(AddBankCardNumberActivity.getTag(),"s=" + inputStr);


		// setText below calls this watcher again; that pass is skipped
		if (ignoreChange) {
			ignoreChange = false;
		} else {
			int i;
			// With no characters left the loop does not run, so the text is not rewritten and the
			// cursor is not moved.
			for (i = 1; i <= inputStr.length(); i++) {

				// a space after every group of four digits
				if ((i - 1) % 4 == 0 && i != 1) {
					// At i = 5, 9, 13 and so on, the group of four before position i - 1 is
					// appended with a space: for "12345678", i = 5 adds "1234 ".
					textEditString += inputStr.substring(i - 5, i - 1);
					textEditString += " ";
				}

				// At the last character, the remaining 1 to 4 characters are appended: for eight
				// characters, i = 8 and (i - 1) % 4 is 3, so "5678" is added, giving "1234 5678".
				if (i == inputStr.length()) {
					textEditString += inputStr.substring(
							inputStr.length() - 1 - (i - 1) % 4,
							inputStr.length());

					Logger2.debug(AddBankCardNumberActivity.getTag(),"textEditString=" + textEditString);
					// Copied before setText, because the nested watcher calls that setText
					// triggers rerun beforeTextChanged and overwrite the fields.
					int tempSelectionStart = selectionStart;
					int tempOldLength = oldLength;
					int tempChangeCount = changeCount;
					int selectNumb = selectionStart + changeCount;

					// Set just before setText, so the afterTextChanged it triggers returns without
					// reformatting.
					ignoreChange = true;
					activity.cardNumberEdit.setText(textEditString);
					
					// For multi-character edits such as a paste, the change is recounted as the
					// length of s without spaces minus oldLength, and the cursor target becomes
					// the start plus that count.
					if(tempChangeCount>1){
						tempChangeCount = s.toString().replace(" ", "").length() - tempOldLength;
						selectNumb= tempChangeCount+tempSelectionStart;
					}
					// move the cursor past the spaces that were added or removed
					if (((tempChangeCount == -1 && (tempSelectionStart == 1 || (tempSelectionStart - 1) % 5 != 0)) || (tempChangeCount == 1 && (tempSelectionStart + 1) % 5 != 0))) {
						// keep the cursor position computed above
					} else if (tempChangeCount < -1) {
						// Several characters deleted: from position 1 the cursor goes to 0, from
						// just after a space it moves back two to skip that space, otherwise it
						// moves back one.
						if (tempSelectionStart == 1) {
							selectNumb = 0;
						} else if ((tempSelectionStart - 1) % 5 == 0) {
							selectNumb = tempSelectionStart - 2;
						} else {
							selectNumb = tempSelectionStart - 1;
						}
					} else if (tempChangeCount > 1 && tempSelectionStart % 5 == 0 && tempSelectionStart != 0) {
						// Several characters inserted at a position that is a multiple of 5: same
						// as the general case below, minus one.
						selectNumb = selectNumb
								+ (tempChangeCount + (tempSelectionStart - tempSelectionStart/5) - 1) / 4
								- ((tempSelectionStart - (tempSelectionStart/5) - 1) / 4) - 1;
					} else {
						// General case: sel - sel/5 is the cursor's offset among the digits, and
						// the difference between group counts before and after the change is the
						// number of spaces crossed. Typing a fifth digit after "1234": sel 4 and
						// change 1 give 5 + (1+4-1)/4 - (4-1)/4 = 6, the end of "1234 5".
						selectNumb = selectNumb
								+ (tempChangeCount + (tempSelectionStart - tempSelectionStart/5) - 1) / 4
								- ((tempSelectionStart - (tempSelectionStart/5) - 1) / 4);

					}

					// Clamped to the rebuilt text, since setSelection outside the text throws.
					if(selectNumb<0){
						selectNumb = 0;
					}else if(selectNumb>textEditString.length()){
						selectNumb = textEditString.length();
					}
					
					// Any exception still falls back to the start of the field.
					try{
						activity.cardNumberEdit.setSelection(selectNumb);
					}catch(Exception e){
						Logger2.error("", e.toString());
						activity.cardNumberEdit.setSelection(0);
					}
				}

			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		Logger2.debug(AddBankCardNumberActivity.getTag(),
				"beforeTextChanged:arg0=" + s + ", arg1=" + start + ", arg2="
						+ count + ", arg3=" + after);
		
		// Counted without spaces, to compare with the space-free counts in afterTextChanged.
		oldLength = s.toString().replace(" ", "").length();
		// A deletion of one character at 3 records selectionStart 4 and changeCount -1; an
		// insertion records the start and the number of characters added. A replaced selection
		// counts as a deletion of count characters.
		if(count!=0){
			selectionStart = start+1;
		}else{
			selectionStart = start;
		}
		if(count!=0){
			changeCount = -count;
		}else{
			changeCount = after;
		}

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

}
