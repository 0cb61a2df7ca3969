package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.AutoPayPhoneOffActivity;

public final class AutoPayPhoneOffCancelListener implements DialogInterface.OnCancelListener {
    final AutoPayPhoneOffActivity activity;
    final int requestId;

    public AutoPayPhoneOffCancelListener(AutoPayPhoneOffActivity autoPayPhoneOffActivity, int i) {
        this.activity = autoPayPhoneOffActivity;
        this.requestId = i;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.getMocamService().cancelRequest(this.requestId);
        AutoPayPhoneOffActivity.clearLoadingDialog(this.activity);
    }
}
