/*
 * On click, walks the application-wide activity list and finishes each entry that is either the
 * current RepayRecordActivity instance or the CreditManageActivity instance, closing both screens
 * together. Null entries and all other activities are left alone.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.pelvotix.credit_card.activity.CreditManageActivity;
import com.pelvotix.credit_card.activity.RepayRecordActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;

public final class FinishActivitiesListener implements android.view.View.OnClickListener
{

    public FinishActivitiesListener(RepayRecordActivity repayrecordactivity1)
    {
     
        activity = repayrecordactivity1;
    }

    @Override
    public final void onClick(View view)
    {
        // The list size is read again on every pass, so the bound follows the list if it changes
        // during the loop.
        for(int i = 0; i < ApplicationConfig.activityList.size(); i++)
           
        {
            Activity activity1 = (Activity)ApplicationConfig.activityList.get(i);
            if(activity1 != null && (activity1 == RepayRecordActivity.activeInstance || activity1 == CreditManageActivity.instance))
                activity1.finish();
        }
    }

    final RepayRecordActivity activity;
}
