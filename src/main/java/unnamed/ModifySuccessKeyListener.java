package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;

/**
 * 修改成功提示：返回键和搜索键不关闭提示
 */
public final class ModifySuccessKeyListener implements DialogInterface.OnKeyListener {
    final TopSpeedPaymentModifyMoneyActivity activity;

    public ModifySuccessKeyListener(TopSpeedPaymentModifyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
