/*
 * Deletes x or X characters from the watched text in the cases below, and leaves text of 17 digits
 * plus a final x or X untouched. beforeTextChanged stores how many characters were inserted.
 * afterTextChanged cleans the whole text after a multi-character insert or a deletion; after a
 * single-character insert, it drops a trailing x while the text is shorter than 18.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class IdentityNumberTextWatcher implements TextWatcher{
	
	public IdentityNumberTextWatcher(){}
	
	@Override
	public final void afterTextChanged(Editable editable)
    {
        // Example: pasting "12x3" (4 inserted) deletes the inner x, giving "123"; typing "x" after
        // "12" drops it, because length 3 is under 18.
        if ((previousLength > 1 || previousLength == 0) && editable.length() > 0)
        {
            if (editable.toString().matches("^\\d{17}[xX]$"))
                return;
            int i = 0;
            while (i < editable.length() - 1)
            {
                if (editable.charAt(i) == 'x' || editable.charAt(i) == 'X')
                    editable.delete(i, i + 1);
                i++;
            }
            if (editable.length() != 18 && (editable.toString().matches("\\w*[xX]$")))
                editable.delete(editable.length() - 1, editable.length());
        } else
        if (previousLength > 0 && editable.length() > 0 && editable.length() < 18 && (editable.toString().matches("\\w*[xX]$")))
        {
            int j = editable.length();
            editable.delete(j - 1, j);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        previousLength = k;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j,
            int k)
    {
    }

    private int previousLength;

}
