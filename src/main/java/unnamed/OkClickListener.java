package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToHbSuccessActivity;

/**
 * 转账到和包账户成功页的"确定"：回到转账首页
 */
public final class OkClickListener implements View.OnClickListener {
    final TransferToHbSuccessActivity activity;

    public OkClickListener(TransferToHbSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TransferToHbSuccessActivity.finishAllActivities();
        activity.startActivity(new Intent(activity, ChargeMadefkAcActivity.class));
        activity.finish();
    }
}
