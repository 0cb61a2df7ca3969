/*
 * Handles a submit response: it builds a CreditCardInfo from the form fields and the response's
 * encrypted card number, makes it the shared current card, appends it to the shared card list,
 * then opens ConfirmationRepayActivity and finishes the active NuboundActivity.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.activity.NuboundActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;

import java.util.Hashtable;

public final class NuboundSubmitCallback implements CallBackInterface{
	final NuboundActivity activity;
	private final Hashtable responseData;
    public NuboundSubmitCallback(NuboundActivity activity, Hashtable responseData){
         this.activity = activity;
         this.responseData = responseData;
    }
    @Override
    public void generalIntefaceMethod()
    {
      String encryptedCardNum = (String)responseData.get("BODY/CAPCRDNOENC");
      // An unchecked reminder stores an empty repay date.
      String repayDate = NuboundActivity.getRemindCheckBox(activity).isChecked()?NuboundActivity.getRemindDate(activity):"";

      // Spaces are stripped, so 6222 0000 1111 2345 becomes 6222000011112345 and its tail is 2345;
      // fewer than four characters make substring throw.
      String cardnum = NuboundActivity.getCardNoEdit(activity).getText().toString().trim().replaceAll(" ", "");
      NuboundActivity.setCredit(activity, new CreditCardInfo(NuboundActivity.getBankIconName(activity) ,cardnum, cardnum.substring(cardnum.length()-4, cardnum.length()), NuboundActivity.getHolderNameEdit(activity).getText().toString().trim(), repayDate, encryptedCardNum, cardnum, "" ,NuboundActivity.activeInstance));

      ApplicationConfig.staticCredit = NuboundActivity.getCredit(activity);
      ApplicationConfig.staticCreditList.add(NuboundActivity.getCredit(activity));

      Intent intent = new Intent();
      intent.setClass(NuboundActivity.activeInstance, ConfirmationRepayActivity.class);
      activity.startActivity(intent);
      // The new screen is started before the static active instance is finished.
      NuboundActivity.activeInstance.finish();
    }

}
