/*
 * Click handler that dismisses ChargeMadefkAcActivity's welcome dialog. The dialog is fetched
 * through getWelcomeDialog on each click, so it acts on the dialog the activity holds at that
 * moment.
 */
package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    final ChargeMadefkAcActivity activity;

    public DismissDialogClickListener(ChargeMadefkAcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChargeMadefkAcActivity.getWelcomeDialog(this.activity).dismiss();
    }
}
