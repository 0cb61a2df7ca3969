/*
 * Click handler that calls ChargeMadefkAcActivity.requestInitMobilePay, the same call
 * AccountItemClickListener makes for rows whose transferKind is not "1".
 */
package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;

public final class ChargeActivityClickListener implements View.OnClickListener {
    final ChargeMadefkAcActivity activity;

    public ChargeActivityClickListener(ChargeMadefkAcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChargeMadefkAcActivity.requestInitMobilePay(activity);
    }
}
