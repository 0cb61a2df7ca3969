/*
 * When the activity's dialog is cancelled, cancels the service task whose id is in requestResult
 * and drops the activity's dialog reference.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.AutoPhonePayActivity;

public final class PayCancelListener implements android.content.DialogInterface.OnCancelListener {
    final AutoPhonePayActivity activity;

    public PayCancelListener(AutoPhonePayActivity baseactivity) {
        activity = baseactivity;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface) {
        activity.getMocamService().cancelTask(activity.requestResult);
        AutoPhonePayActivity.clearDialog(activity);
    }
}
