/*
 * Watches the amount field. It undoes edits that make the text start with 0, shows the history
 * icon while the field is not empty, and resets the amount buttons on each real change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class PhoneAmountTextWatcher implements TextWatcher
{

   final PayPhonemoneyActivity activity;
   private String previousText;

   public PhoneAmountTextWatcher(PayPhonemoneyActivity payphonemoneyactivity)
   {
      super();
      activity = payphonemoneyactivity;
      previousText = "";
   }

   @Override
   public final void afterTextChanged(Editable editable)
   {
      // Typing "0" into an empty field: previousText is "", so the text is set back to "". In that
      // nested change the new text "" does not start with 0, so it stops there.
      String s = editable.toString();
      // an amount may not start with 0
      if(!s.equals(previousText) && s.startsWith("0"))
         PayPhonemoneyActivity.getAmountInput(activity).setText(previousText);
   }

   @Override
   public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
   {
      // Runs before every change, so previousText holds the text as it was before the edit;
      // afterTextChanged uses it to undo.
      previousText = charsequence.toString();
   }

   @Override
   public final void onTextChanged(CharSequence charsequence, int start, int before, int count)
   {
      if(charsequence.length() > 0)
         PayPhonemoneyActivity.getHistoryImage(activity).setVisibility(View.VISIBLE);
      else
         PayPhonemoneyActivity.getHistoryImage(activity).setVisibility(View.GONE);
      if(!charsequence.toString().equals(previousText))
         PayPhonemoneyActivity.resetAmountButtons(activity);
   }
}
