/*
 * Runs after a successful login response. It copies BODY/SESSIONID and BODY/MBLNO into the shared
 * ApplicationConfig.appGeneralReqParam and replaces the saved parameters in the database with it.
 * It then opens ChargeMadefkAcActivity and finishes the login screen.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.transfer_accounts.activity.serviceapp.ChargeMadefkAcActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.LoginActivityTempActivity;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;

import java.util.Hashtable;

public final class LoginSuccessCallback implements ContactsCallback {
    final LoginActivityTempActivity activity;
    private final Hashtable response;

    public LoginSuccessCallback(LoginActivityTempActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        // The shared object is changed in place, so every reader of appGeneralReqParam sees the
        // new session at once.
        GeneralReqParam generalReqParam = ApplicationConfig.appGeneralReqParam;
        generalReqParam.setSession((String) this.response.get("BODY/SESSIONID"));
        generalReqParam.setMobile((String) this.response.get("BODY/MBLNO"));
        GeneralReqParamDbHelper helper = new GeneralReqParamDbHelper(LoginActivityTempActivity.instance);
        // Order matters: the insert must follow the delete, or the delete could also remove the
        // newly saved record.
        helper.deleteGeneralReqParam();
        helper.insertSessionGeneralReqParam(generalReqParam);
        Intent intent = new Intent(LoginActivityTempActivity.instance, ChargeMadefkAcActivity.class);
        this.activity.startActivity(intent);
        // Finishing removes the login screen, so Back from ChargeMadefkAcActivity does not return
        // to it.
        this.activity.finish();
    }
}
