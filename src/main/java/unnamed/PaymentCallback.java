package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brinofen.ipos2.interf.PayResultCallback;
import com.pelvotix.transfer_accounts.activity.serviceapp.SuccessActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToCardConfirmActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferToHbSuccessActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.util.Pair;

import java.util.Hashtable;

/**
 * 支付结果(收银台返回的XML，RESULT_CODE为0000表示成功)：成功时记下这次转账并进入结果页(清isfirst，结果页回到的转账首页不再读钱包参数)，否则提示失败原因
 */
public final class PaymentCallback implements PayResultCallback {
    private static final long serialVersionUID = 1L;
    final transient Activity activity;

    public PaymentCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void payResult(String result) {
        Hashtable map = Pair.xmlToPathMap(result);
        if (!"0000".equals(map.get("RESULT_CODE"))) {
            Object message = map.get("RESULT_MESSAGE");
            Toast.makeText(activity, message == null ? "支付失败" : message.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        TransferToCardDbHelper records = new TransferToCardDbHelper(activity);
        TransferCardInfo info = new TransferCardInfo();
        Intent next;
        if (activity instanceof TransferToCardConfirmActivity) {
            Intent data = activity.getIntent();
            info.accountName = data.getStringExtra("accountName");
            info.bankName = data.getStringExtra("bankName");
            info.bankNo = data.getStringExtra("bankNo");
            info.cardNo = data.getStringExtra("cardNo");
            info.transferKind = "1";
            next = new Intent(activity, SuccessActivity.class);
        } else if (activity instanceof TransferTohbAccountActivity) {
            String payee = TransferTohbAccountActivity.getPayeeEdit((TransferTohbAccountActivity) activity).getText().toString().replaceAll("[^0-9]", "");
            info.accountName = payee.length() > 11 ? payee.substring(0, 11) : payee;
            info.bankName = "和包账户";
            info.transferKind = "0";
            next = new Intent(activity, TransferToHbSuccessActivity.class);
            next.putExtra("TransferTohbAccountActivity", "1");
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        ApplicationConfig.isfirst = false;
        if (info.accountName != null && records.findByAccountName(info.accountName) == null) {
            records.insertTransfer(info);
        }
        activity.startActivity(next);
        activity.finish();
    }
}
