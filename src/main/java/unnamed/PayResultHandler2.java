/*
 * Receives the payment result string, parses it into a path map with Pair.xmlToPathMap and reads
 * RESULT_CODE. On "0000" it clears ApplicationConfig.isfirst, opens TransferToHbSuccessActivity2
 * from the activity that reLogin returns, and finishes that activity. Any other code does nothing
 * more. Every exception, a missing code included, is caught and printed, so the caller never sees
 * a failure.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.transfer_accounts.activity.serviceapp.NotOpenAccountTohbActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToHbSuccessActivity2;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.util.Pair;
import com.brinofen.ipos2.interf.PayResultCallback;

import java.util.Hashtable;

public final class PayResultHandler2 implements PayResultCallback {
    final NotOpenAccountTohbActivity activity;

    public PayResultHandler2(NotOpenAccountTohbActivity notOpenAccountTohbActivity) {
        this.activity = notOpenAccountTohbActivity;
    }

    @Override
    public final void payResult(String result) {
        try {
            Hashtable map = Pair.xmlToPathMap(result);
            String resultCode = (String) map.get("RESULT_CODE");
            map.get("RESULT_MESSAGE");
            ApplicationConfig.getTc().mocamLog("d", "非实名用户", "NotOpenAccountTohbActivity的支付完成之后");
            if (resultCode.equals("0000")) {
                ApplicationConfig.isfirst = false;
                activity.startActivity(new Intent(NotOpenAccountTohbActivity.reLogin(), TransferToHbSuccessActivity2.class));
                NotOpenAccountTohbActivity.reLogin().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
