/*
 * Handles a payment result message. When its kind is 622890 and its XML RESULT_CODE is "0000", it
 * starts PayPhoneSuccessActivity with the formatted money, the pay time and the order data stored
 * on the activity. Other message kinds and result codes start nothing, and the base Handler method
 * runs at the end in every case.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cmcc.wallet.mocam.activity.PayPhoneSuccessActivity;
import com.cmcc.wallet.mocam.activity.PayPhonemoneyActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PaymentResultHandler2 extends Handler {

    final PayPhonemoneyActivity activity;

    public PaymentResultHandler2(PayPhonemoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String amount;
        String outputString;
        // msg.obj is cast to String before the kind is checked, so an object of another type
        // throws ClassCastException for every kind.
        String response = (String) msg.obj;
        Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "Response:" + response);
        switch (msg.what) {
            case 622890:

                XmlNode root = XmlParser.parse(response);
                String resultCode = XmlUtils.getText(root, "RESULT_CODE");
                Logger2.error(PayPhonemoneyActivity.class.getSimpleName(), "resultCode:" + resultCode);

                if (resultCode.equals("0000")) {
                    amount = XmlUtils.getText(root, "ORDAMT");
                    // The pay date and pay time are joined and read as yyyyMMddHHmmss, eight date
                    // digits then six time digits, then written as yyyy-MM-dd HH:mm, which drops
                    // the seconds.
                    outputString = XmlUtils.getText(root, "USRPAYDT") + XmlUtils.getText(root, "USRPAYTM");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The displayed money comes from the activity's accountToken, not from ORDAMT:
                    // "30" formats as "30.00" and "9.5" as "9.50". A non-numeric value throws
                    // NumberFormatException, which is not a ParseException and is not caught here.
                    double value = Double.parseDouble(activity.accountToken);
                    String formatStr = df.format(value);
                    String moneyString = String.format(activity.getString(R.string.payment_result2_money_string), formatStr);

                    try {
                        Date payTime = sdf.parse(outputString);
                        SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String pattern = sdfOut.format(payTime);
                        // ORDAMT is passed unformatted as a separate amount, next to the formatted
                        // money string.
                        Intent intent = PayPhoneSuccessActivity.newIntent(PayPhonemoneyActivity.getContext(activity), activity.accountId, moneyString, amount, pattern, PayPhonemoneyActivity.getCarrierName(activity), PayPhonemoneyActivity.getMobileNumber(activity), PayPhonemoneyActivity.getOrderId(activity));
                        activity.startActivity(intent);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode.equals("2001")) {

                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
