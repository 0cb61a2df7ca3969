/*
 * When the dialog is cancelled, cancels the pending service request by its code, and closes the
 * screen if the adapter still holds no cards.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WithdrawBlankCardActivity;

public final class WithdrawCancelListener implements DialogInterface.OnCancelListener {

    final WithdrawBlankCardActivity activity;
    final int requestCode;

    public WithdrawCancelListener(WithdrawBlankCardActivity activity, int i) {
        this.activity = activity;
        requestCode = i;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.getMocamService().cancelRequest(requestCode);
        if (activity.adapter.getCount() == 0)
            activity.finish();
    }
}
