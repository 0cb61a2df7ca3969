/*
 * Receives the payment plugin's result string through PayResultCallback. When the XML RESULT_CODE
 * is "0000", it follows the same steps as PaymentResultHandler2 and starts
 * PayPhoneSuccessActivity. The order id, mobile number and carrier name it reads are the ones
 * PayPluginCallback stored on the activity before it started the plugin. Other codes start
 * nothing.
 */
package unnamed;

import android.content.Intent;

import com.cmcc.wallet.mocam.activity.PayPhoneSuccessActivity;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PluginPayResultCallback implements PayResultCallback {

    final PayPhonemoneyActivity activity;

    public PluginPayResultCallback(PayPhonemoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void payResult(String result) {
        Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "Response:" + result);

        XmlNode root = XmlParser.parse(result);
        String resultCode = XmlUtils.getText(root, "RESULT_CODE");
        Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "resultCode:" + resultCode);

        if (resultCode.equals("0000")) {
            String amount = XmlUtils.getText(root, "ORDAMT");
            // USRPAYDT and USRPAYTM are joined and must together match yyyyMMddHHmmss for the
            // success screen to open; the shown time keeps only hours and minutes.
            String outputString = XmlUtils.getText(root, "USRPAYDT") + XmlUtils.getText(root, "USRPAYTM");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            DecimalFormat df = new DecimalFormat("0.00");
            // The money text comes from accountToken with two decimals, so "100" becomes "100.00",
            // while ORDAMT goes to the screen unformatted.
            double value = Double.parseDouble(activity.accountToken);
            String formatStr = df.format(value);
            String moneyString = String.format(activity.getString(R.string.payment_result2_money_string), formatStr);

            try {
                Date payTime = sdf.parse(outputString);
                SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String pattern = sdfOut.format(payTime);
                Intent intent = PayPhoneSuccessActivity.newIntent(PayPhonemoneyActivity.getContext(activity), activity.accountId, moneyString, amount, pattern, PayPhonemoneyActivity.getCarrierName(activity), PayPhonemoneyActivity.getMobileNumber(activity), PayPhonemoneyActivity.getOrderId(activity));
                activity.startActivity(intent);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (resultCode.equals("2001")) {

        }
    }
}
