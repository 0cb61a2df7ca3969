/*
 * Handles the order request that comes before plugin payment. After the loading dialog closes, the
 * BODY element of the XML response supplies the order id, mobile number and carrier name, which
 * are stored on the activity. The payment plugin is then started through ApduConfig with a
 * PluginPayResultCallback, which later reads those three values back.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

public final class PayPluginCallback extends ShowToastTaskHandler {

    final PayPhonemoneyActivity activity;

    public PayPluginCallback(PayPhonemoneyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int what, int arg, Object data) {
        if (PayPhonemoneyActivity.getLoadingDialog(this.activity) != null) {
            PayPhonemoneyActivity.getLoadingDialog(this.activity).dismiss();
            PayPhonemoneyActivity.clearLoadingDialog(this.activity);
        }
        String response = String.valueOf(data);
        XmlNode body = XmlParser.parse(response).getChildByName("BODY");
        // With no BODY element, neither base method is called, so nothing reports the response.
        if (body != null) {
            // Tags map as ORDNO to order id, CREDT to mobile number and PEORDNO to carrier name,
            // all set before the callback is created and createOrderBean runs.
            PayPhonemoneyActivity.setOrderId(this.activity, XmlUtils.getText(body, "ORDNO"));
            PayPhonemoneyActivity.setMobileNumber(this.activity, XmlUtils.getText(body, "CREDT"));
            PayPhonemoneyActivity.setCarrierName(this.activity, XmlUtils.getText(body, "PEORDNO"));
            try {
                // The callback is stored first because startPay gets it by reading it back from
                // the activity.
                PayPhonemoneyActivity.setOrderCallback(this.activity, new PluginPayResultCallback(this.activity));
                ApduConfig.getInstance().startPay(this.context, PayPhonemoneyActivity.getOrderCallback(this.activity), PayPhonemoneyActivity.createOrderBean(this.activity), null);
                Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "调用支付插件");
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception during setup or startPay reports pay_failed_title as a failure and
                // returns before the base onSuccess.
                super.onFailure(what, arg, this.context.getString(R.string.pay_failed_title));
                return;
            }
            super.onSuccess(what, arg, data);
        }
    }

    @Override
    public final void onFailure(int what, int arg, Object data) {
        if (PayPhonemoneyActivity.getLoadingDialog(this.activity) != null) {
            PayPhonemoneyActivity.getLoadingDialog(this.activity).dismiss();
            PayPhonemoneyActivity.clearLoadingDialog(this.activity);
        }
        super.onFailure(what, arg, data);
    }
}
