package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferIllustrateActivity;

/**
 * 转账说明页的电话一栏：拨打收款方电话，提醒对方回复卡号
 */
public final class PhoneLayoutClickListener implements View.OnClickListener {
    final TransferIllustrateActivity activity;

    public PhoneLayoutClickListener(TransferIllustrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = activity.getIntent().getStringExtra("phone");
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
