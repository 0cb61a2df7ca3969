/*
 * Runs on a background thread only to post one empty message to the activity's handler, so the
 * page check and any next request happen on that handler's thread.
 */
package unnamed;

import android.os.Message;

import com.talretix.coupon.main_activity.ElectronicofMerchantActivity;

public final class CountdownThread extends Thread {
    final ElectronicofMerchantActivity activity;


    public CountdownThread(ElectronicofMerchantActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ElectronicofMerchantActivity.getHandler(activity).sendMessage(new Message());
    }
}
