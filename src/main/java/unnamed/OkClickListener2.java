package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToHbSuccessActivity2;

/**
 * 转账到未开通和包账户成功页的"确定"：回到转账首页
 */
public final class OkClickListener2 implements View.OnClickListener {
    final TransferToHbSuccessActivity2 activity;

    public OkClickListener2(TransferToHbSuccessActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TransferToHbSuccessActivity2.finishAllActivities();
        activity.startActivity(new Intent(activity, ChargeMadefkAcActivity.class));
        activity.finish();
    }
}
