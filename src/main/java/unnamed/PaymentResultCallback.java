package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.brinofen.ipos2.interf.PayResultCallback;
import com.pelvotix.credit_card.activity.BillingDetailsActivity;
import com.pelvotix.credit_card.activity.RepaySuccessActivity;

/**
 * 还款订单的支付结果：与还款确认页相同，收银台返回以"URL"开头的结果表示支付成功，进入还款成功页；否则提示支付未完成
 */
public final class PaymentResultCallback implements PayResultCallback {
    private static final long serialVersionUID = 1L;
    final transient BillingDetailsActivity activity;

    public PaymentResultCallback(BillingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void payResult(String result) {
        if (result != null && result.startsWith("URL")) {
            Intent intent = new Intent(activity, RepaySuccessActivity.class);
            intent.putExtra("bankName", BillingDetailsActivity.getCreditInfo(activity).bankName);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity, "支付未完成", Toast.LENGTH_LONG).show();
        }
    }
}
