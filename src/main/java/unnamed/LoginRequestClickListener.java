/*
 * Builds the login request from the phone and password fields and hands it to the activity's
 * sendRequest, with action name initMobilePay1 and a loading text.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.pelvotix.transfer_accounts.activity.serviceapp.LoginActivityTempActivity;
import com.pelvotix.transfer_accounts.util.Pair;

import java.util.Hashtable;

public final class LoginRequestClickListener implements View.OnClickListener {
    final LoginActivityTempActivity activity;

    public LoginRequestClickListener(LoginActivityTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Hashtable params = new Hashtable();
        params.put("HEAD/TXNCD", "2201190");
        params.put("url", "/CCLIMCA4/2201190.dor");
        // Trimmed, so leading and trailing spaces in the field are not sent.
        params.put("BODY/MBLNO", this.activity.phoneNumberEdit.getText().toString().trim());
        // The password is not sent as typed: Pair.LoginKey combines it with the activity's pkValue
        // first, also after trimming.
        params.put("BODY/SVRPSW", Pair.LoginKey(this.activity.pkValue, this.activity.passwordEdit.getText().toString().trim()));
        // The static instance supplies both the request context and the resource lookup, so it
        // must be set before any click.
        Context context = LoginActivityTempActivity.instance;
        int id = ResourceUtil.getResourceId(LoginActivityTempActivity.instance, "string", "cyber_transfer_loding_string");
        this.activity.sendRequest(params, "initMobilePay1", context, this.activity.getResources().getString(id));
    }
}
