/*
 * Handles the exchange submission result by branching on the response code in the parsed response
 * table. Two specific codes show an error dialog on the confirm screen with the body's error text,
 * and only the first of them also empties the password box. Every other code opens the result
 * screen and passes along the confirm activity's extras.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicConfirmActivity;
import com.talretix.coupon.main_activity.IntegrationExchangeElectronicResultActivity;

import java.util.Hashtable;

/**
 * The listener for exchange
 */
public final class ExchangeResponseCallback2 implements SearchResultCallback {
    /** The responsedata to register in the intent */
    private final Hashtable responseData;
    
    /** The activity */
    final IntegrationExchangeElectronicConfirmActivity activity;

    /**
     * The listener for exchange
     *
     * @param act   the activity
     * @param responseData  the responsedata
     */
    public ExchangeResponseCallback2(
        final IntegrationExchangeElectronicConfirmActivity act,
        final Hashtable responseData) {
        this.activity = act;
        // The table is kept as passed in and is read only when onComplete runs.
        this.responseData = responseData;
    }

    @Override
    public void onComplete() {
        String errorMessage = (String) this.responseData.get("BODY/ERRORINFO");
        String responseCode = (String) this.responseData.get("HEAD/RSPCD");
        // Calling equals on the constant gives false for a missing code, so a response without
        // HEAD/RSPCD falls through to the result screen.
        if ("URM20051".equals(responseCode)) {
            this.activity.showErrorDialog(IntegrationExchangeElectronicConfirmActivity.currentActivity,
                errorMessage, false);
            // Only this code empties the password box; the other error code leaves what was typed
            // in place.
            IntegrationExchangeElectronicConfirmActivity.getPasswordEdit(activity).setText("");
        } else if ("CLI00045".equals(responseCode)) {
            this.activity.showErrorDialog(IntegrationExchangeElectronicConfirmActivity.currentActivity,
                errorMessage, true);
        } else {
            Intent intent = new Intent();
            intent.putExtras(IntegrationExchangeElectronicConfirmActivity.getExtras(activity));
            intent.setClass(IntegrationExchangeElectronicConfirmActivity.currentActivity,
                IntegrationExchangeElectronicResultActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
