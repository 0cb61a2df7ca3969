package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.ElectronicCardActivateActivity;

import java.util.Hashtable;

/**
 * 激活实体卡点击事件
 *
 */
public final class ActivateClickListener implements View.OnClickListener {
    final ElectronicCardActivateActivity activity;

    public ActivateClickListener(ElectronicCardActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Keys use "HEAD/" and "BODY/" prefixes. "url" is built from the transaction code, e.g.
        // "/CCLIMCA4/2202564.dor". Field values are sent exactly as typed.
        Hashtable params = new Hashtable();
        String txncd = "2202564";
        params.put("HEAD/TXNCD", txncd);
        
        params.put("url", "/CCLIMCA4/" + txncd +".dor");
        params.put("BODY/RCVMBLNO", ElectronicCardActivateActivity.getPhoneEdit(activity).getText().toString());
        params.put("BODY/PHYCD", ElectronicCardActivateActivity.getPasswordEdit(activity).getText().toString());
        activity.mobilePaySendAction(params, "initMobilePay", ElectronicCardActivateActivity.instance, "正在激活电子券实体卡，请稍候...");
    }
}
