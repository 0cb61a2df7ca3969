/*
 * Payment result listener for ConfirmationRepayActivity: only a result starting with URL opens
 * RepaySuccessActivity with the current card's bank name, and any other result is ignored.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.activity.RepaySuccessActivity;
import com.brinofen.ipos2.interf.PayResultCallback;

public final class RepayPayResultListener implements PayResultCallback
{
	final ConfirmationRepayActivity activity;
	public RepayPayResultListener(ConfirmationRepayActivity activity)
	{
		 this.activity = activity;
	}
	
  @Override
  public void payResult(String result)
  {
    // startsWith is case-sensitive, so a lowercase prefix does not match.
    if(result.startsWith("URL")){
        Intent intent = new Intent(ConfirmationRepayActivity.instance,RepaySuccessActivity.class);
        intent.putExtra("bankName",ConfirmationRepayActivity.getCredit(activity).bankName);
        activity.startActivity(intent);
    }
  }
}
