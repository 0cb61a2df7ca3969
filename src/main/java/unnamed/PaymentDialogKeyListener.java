package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

/**
 * 余额不足提示框：返回键关闭提示框，搜索键不处理
 */
public final class PaymentDialogKeyListener implements DialogInterface.OnKeyListener {
    final TopSpeedPaymentActivity activity;

    public PaymentDialogKeyListener(TopSpeedPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.balanceDialog.dismiss();
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
