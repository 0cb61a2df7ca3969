/*
 * Checks, on each message, whether more merchant pages remain. When the current page equals the
 * loaded page count, the progress dialog is closed; otherwise the next page number is requested.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talretix.coupon.main_activity.LocalMerchantActivity;

public final class PageCountHandler extends Handler {
    public PageCountHandler(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    final LocalMerchantActivity activity;

    @Override
    public void handleMessage(Message msg) {
        if (LocalMerchantActivity.getCurrentPage(activity) == LocalMerchantActivity.getLoadedPage(activity)) {
            if (LocalMerchantActivity.getProgressDialog(activity) != null) {
                LocalMerchantActivity.getProgressDialog(activity).dismiss();
            }
        } else {
            // The page number is sent as a string, so current 1 requests "2". The flag is false
            // here, unlike the true used when reloading from page 1.
            LocalMerchantActivity.requestMerchantPage(activity, LocalMerchantActivity.getCurrentPage(activity) + 1 + "",
                    false);
        }
        super.handleMessage(msg);
    }
}
