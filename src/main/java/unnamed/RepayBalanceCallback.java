/*
 * Stores the balance from the response's DRWTOTBAL field on ConfirmationRepayActivity, rounded to
 * two decimals, then asks the activity to query bound cards.
 */
package unnamed;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.util.CallBackInterface;

import java.text.DecimalFormat;
import java.util.Hashtable;

public final class RepayBalanceCallback implements CallBackInterface
{
	final ConfirmationRepayActivity activity;
    private final Hashtable response;
    public RepayBalanceCallback(ConfirmationRepayActivity activity, Hashtable response){
       this.activity = activity;
       this.response = response;
    }

    @Override
    public void generalIntefaceMethod()
    {
      // Parse, format with ##0.00 and parse again: "7.126" formats to "7.13" and is stored as
      // 7.13; a missing field makes parseDouble throw.
      ConfirmationRepayActivity.setUserMoney(activity,Double.parseDouble((new DecimalFormat("##0.00")).format(Double.parseDouble((String)response.get("BODY/DRWTOTBAL")))));
      activity.queryBindCards();
    }
}
