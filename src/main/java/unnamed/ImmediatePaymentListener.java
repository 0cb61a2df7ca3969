package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.BillingDetailsActivity;

/**
 * 等待付款的还款订单"立即付款"
 */
public final class ImmediatePaymentListener implements View.OnClickListener {
    final BillingDetailsActivity activity;

    public ImmediatePaymentListener(BillingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BillDetail detail = BillingDetailsActivity.getBillDetail(activity);
        activity.startPayment(detail != null ? detail.orderNo : BillingDetailsActivity.getRepayRecord(activity).getCcpOrderNo());
    }
}
