/*
 * Closes the exchange result screen and any exchange screen still open. It then starts a new
 * exchange screen carrying a success flag extra, so the flow begins again from its first page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicResultActivity;

/**
 * The click listener for the done button
 */
public final class ResultDoneClickListener implements View.OnClickListener {
    /** The activity */
    final IntegrationExchangeElectronicResultActivity activity;

    /**
     * The click listener for the done button
     *
     * @param act   the activity
     */
    public ResultDoneClickListener(final IntegrationExchangeElectronicResultActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onClick(final View v) {
        IntegrationExchangeElectronicResultActivity.instance.finish();
        
        // The exchange screen may already be gone, so its static reference is checked before
        // finish is called on it.
        if (IntegrationExchangeElectronicActivity.currentActivity != null) {
            IntegrationExchangeElectronicActivity.currentActivity.finish();
        }
        
        Intent intent = new Intent();
        intent.putExtra("successExchangeFlag", "1"); //1为交易成功的标志位
        intent.setClass(IntegrationExchangeElectronicResultActivity.instance, IntegrationExchangeElectronicActivity.class);
        this.activity.startActivity(intent);
    }
}
