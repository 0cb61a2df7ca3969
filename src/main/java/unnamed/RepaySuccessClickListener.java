/*
 * Closes the repayment-success screen through its static instance, then asks the held activity to
 * finish the other activities.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.RepaySuccessActivity;

public final class RepaySuccessClickListener
  implements android.view.View.OnClickListener
{

    public RepaySuccessClickListener(RepaySuccessActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        RepaySuccessActivity.ins.finish();
        activity.finishOtherActivity();
    }

    final RepaySuccessActivity activity;
}
