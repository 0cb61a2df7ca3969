/*
 * Sends an empty message to the activity's handler from a background thread, so the message is
 * handled on the handler's own thread rather than this one.
 */
package unnamed;

import android.os.Message;

import com.talretix.coupon.main_activity.LocalMerchantActivity;

public final class RefreshThread extends Thread {

    final LocalMerchantActivity activity;

    public RefreshThread(LocalMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        LocalMerchantActivity.getHandler(activity).sendMessage(msg);
    }
}
