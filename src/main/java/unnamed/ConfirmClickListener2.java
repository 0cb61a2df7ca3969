package unnamed;

import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardConfirmActivity;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;

/**
 * 确认转账：只提交一次
 */
public final class ConfirmClickListener2 implements View.OnClickListener {
    final TransferToCardConfirmActivity activity;

    public ConfirmClickListener2(TransferToCardConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!ApplicationConfig.issubmited) {
            ApplicationConfig.issubmited = true;
            TransferToCardConfirmActivity.sendTransferRequest(activity);
        }
    }
}
