/*
 * Each run sends a new empty Message, whose what field defaults to 0, to the activity's handler,
 * so the handling happens on that handler's thread.
 */
package unnamed;

import android.os.Message;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

public final class PaymentMessageRunnable implements Runnable {

    final TopSpeedPaymentActivity activity;

    public PaymentMessageRunnable(TopSpeedPaymentActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void run() {
        Message message = new Message();
        TopSpeedPaymentActivity.getHandler(activity).sendMessage(message);
    }
}
