package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talretix.coupon.main_activity.ChargeLifeCityListActivity;

/**
 * 城市列表对话框按键监听，屏蔽搜索键和返回键
 *
 */
public final class ChargeCityKeyListener implements DialogInterface.OnKeyListener {
    final ChargeLifeCityListActivity activity;

    public ChargeCityKeyListener(ChargeLifeCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes search and back, so these keys cannot dismiss the dialog. Other
        // keys pass through.
        if((KeyEvent.KEYCODE_SEARCH == keyCode) || (KeyEvent.KEYCODE_BACK == keyCode)) {
            return true;
        }
        return false;
    }
}
