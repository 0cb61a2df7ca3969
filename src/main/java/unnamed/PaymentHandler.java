package unnamed;

import android.os.Handler;
import android.os.Message;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

/**
 * 条码页的定时刷新：每收到一条消息就请求一次新条码(同时得知是否有付款结果)
 */
public final class PaymentHandler extends Handler {
    final TopSpeedPaymentActivity activity;

    public PaymentHandler(TopSpeedPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            TopSpeedPaymentActivity.triggerBarcodeRequest(activity);
        }
    }
}
