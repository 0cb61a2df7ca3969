package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardActivity;

/**
 * 滑动页面时，若卡号已输入完整而还没有查询过，就查询卡的发卡行和类型
 */
public final class ScrollTouchListener implements View.OnTouchListener {
    final TransferToCardActivity activity;

    public ScrollTouchListener(TransferToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        String cardNo = TransferToCardActivity.getCardNoEdit(activity).getText().toString().trim();
        if (!TransferToCardActivity.isCardNoValidated(activity) && cardNo.length() > 17) {
            TransferToCardActivity.queryCardTypeOf(activity, cardNo);
        }
        return false;
    }
}
