package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.BillingDetailsActivity;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.text.DecimalFormat;
import java.util.Hashtable;

/**
 * 还款订单明细(2201397)：显示订单号、金额、卡、时间和状态；等待付款的订单可以立即付款
 */
public final class BillingDetailCallback implements CallBackInterface {
    final BillingDetailsActivity activity;
    private final Hashtable response;

    public BillingDetailCallback(BillingDetailsActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void generalIntefaceMethod() {
        BillDetail detail = new BillDetail((String) response.get("BODY/CCPORDNO"), (String) response.get("BODY/CCPAPLAMT"),
                (String) response.get("BODY/ORDSTS"), (String) response.get("BODY/ORDDT"));
        BillingDetailsActivity.setBillDetail(activity, detail);
        CreditCardInfo credit = BillingDetailsActivity.getCreditInfo(activity);
        BillingDetailsActivity.getTradingNumText(activity).setText(detail.orderNo);
        BillingDetailsActivity.getArrearsText(activity).setText(new DecimalFormat("##0.00").format(Double.parseDouble(detail.amount)) + "元");
        BillingDetailsActivity.getArrearsInfoText(activity).setText(credit.getBankName() + "(尾号" + credit.getCardTail() + ")");
        BillingDetailsActivity.getEstablishTimeText(activity).setText(Pair.dateFormat(detail.orderTime));
        String state = Pair.orderStatus(detail.status);
        BillingDetailsActivity.getEstablishStateText(activity).setText(state);
        boolean unpaid = "0".equals(detail.status);
        BillingDetailsActivity.getImmediatePaymentButton(activity).setVisibility(unpaid ? View.VISIBLE : View.GONE);
        BillingDetailsActivity.getCueText(activity).setVisibility(unpaid ? View.VISIBLE : View.GONE);
    }
}
