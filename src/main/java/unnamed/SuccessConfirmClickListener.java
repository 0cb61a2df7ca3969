package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.SuccessActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 转账到银行卡结果页的"确定"：关闭转账页面，回到转账首页
 */
public final class SuccessConfirmClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    public SuccessConfirmClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SuccessActivity.finishAllActivities();
        activity.finish();
        if (TransferToCardActivity.currentActivity != null) {
            TransferToCardActivity.currentActivity.finish();
        }
        if (ChargeMadefkAcActivity.instance != null) {
            ChargeMadefkAcActivity.instance.finish();
        }
        activity.startActivity(new Intent(activity, ChargeMadefkAcActivity.class));
    }
}
