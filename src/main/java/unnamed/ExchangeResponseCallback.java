/*
 * Acts on the exchange reply held in responseData, branching on the HEAD/RSPCD code. Two codes
 * show an error dialog carrying BODY/ERRORINFO. Any other code counts as success: the entered
 * amount, points, remaining balance and rule are copied into the activity's extras. The current
 * screen is then finished and the result activity is started with those extras.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicResultActivity;

import java.util.Hashtable;

public final class ExchangeResponseCallback implements SearchResultCallback {
    final IntegrationExchangeElectronicActivity activity;
    private final Hashtable responseData;

    public ExchangeResponseCallback(IntegrationExchangeElectronicActivity activity, Hashtable hashtable) {
        this.activity = activity;
        responseData = hashtable;
    }

    @Override
    public final void onComplete() {
        String s = (String)responseData.get("BODY/ERRORINFO");
        String responseCode = (String)responseData.get("HEAD/RSPCD");
        // URM20051 also clears the password field; CLI00045 differs only in the dialog's boolean
        // flag.
        if("URM20051".equals(responseCode)){
            activity.showErrorDialog(IntegrationExchangeElectronicActivity.currentActivity, s, false);
            IntegrationExchangeElectronicActivity.getIntegrationPasswordEdit(activity).setText("");
        }else if("CLI00045".equals(responseCode)){
            activity.showErrorDialog(IntegrationExchangeElectronicActivity.currentActivity, s, true);
        }else {
            Intent intent = new Intent();
            // These values are read from the on-screen views, so they carry the input watcher's
            // last computed display rather than a fresh calculation.
            IntegrationExchangeElectronicActivity.getExtras(activity).putString("exchangeMoney", IntegrationExchangeElectronicActivity.getExchangeIntegrationEdit(activity).getText().toString());
            IntegrationExchangeElectronicActivity.getExtras(activity).putString("exchangeIntegration", IntegrationExchangeElectronicActivity.getNowChangeIntegrationText(activity).getText().toString());
            IntegrationExchangeElectronicActivity.getExtras(activity).putString("enableIntegration", IntegrationExchangeElectronicActivity.getEnableIntegrationText(activity).getText().toString());
            IntegrationExchangeElectronicActivity.getExtras(activity).putStringArray("integrationRule", IntegrationExchangeElectronicActivity.getIntegrationRules(activity));
            intent.putExtras(IntegrationExchangeElectronicActivity.getExtras(activity));
            intent.setClass(IntegrationExchangeElectronicActivity.currentActivity, IntegrationExchangeElectronicResultActivity.class);
            IntegrationExchangeElectronicActivity.currentActivity.finish();
            activity.startActivity(intent);
        }
    }
}
