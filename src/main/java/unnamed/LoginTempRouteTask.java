/*
 * Handles the login answer in three steps. It records the account's open flag and monthly limits
 * in the local payment database, keyed by mobile number. It then uses BODY/BARPAY to choose the
 * next screen and closes the login screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.pelvotix.gtf.activity.LoginActivityTempActivity;
import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;
import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;
import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.MobileTopSpeedPaymentDbHelper;

import java.util.Hashtable;

public final class LoginTempRouteTask implements ActionCallback2 {
  final LoginActivityTempActivity activity;

  private final Hashtable params;

  public LoginTempRouteTask(LoginActivityTempActivity activity,
      Hashtable aParams) {
    this.activity = activity;
    this.params = aParams;
  }

  @Override
  public final void onCallback() {
    Intent newIntent = new Intent();
    Bundle bundle = newIntent.getExtras();
    
    // The user is the mobile number entered on the login screen.
    String mobileNum = ApplicationConfig.appGeneralReqParam.getMobile();
    if (bundle != null) {
        mobileNum = bundle.getString("mobile_num");
    }
    
    // BARPAY drives both the stored open flag and the routing below.
    String barpay = (String) this.params.get("BODY/BARPAY");
    
    AccountInfo accountInfo = new AccountInfo();
    accountInfo.userName = mobileNum;
    accountInfo.sysLimitMoney = (String) this.params.get("BODY/SYSMLYAMT");
    accountInfo.userLimitMoney = (String) this.params.get("BODY/USRMLYAMT");
    
    MobileTopSpeedPaymentDbHelper dbHelper = new MobileTopSpeedPaymentDbHelper(LoginActivityTempActivity.instance);
    // Integer.parseInt throws NumberFormatException on a missing or non-numeric BARPAY. This
    // happens before any database write or navigation, so nothing is stored.
    accountInfo.openTopSpeedFlag = Integer.parseInt(barpay);
    // A new account starts without a barcode ("0"); an existing one has its login fields updated.
    // Both keep the monthly limits the server answered.
    if(dbHelper.qureyAccountExist(mobileNum) == null){
      accountInfo.topSpeedBarcode = "0";
      accountInfo.validity = "0";
      dbHelper.insert(accountInfo);
    }else{
      dbHelper.updateLoginInfo(accountInfo);
    }
    
    // The database write comes first, so the account row is in place before either screen starts.
    // Example: "1" opens TopSpeedPaymentActivity and "2" opens TopSpeedPasswordActivity. Any other
    // number, such as "0", stores the account but leaves the login screen open with no navigation.
    if ("1".equals(barpay))
    {
        newIntent.setClass(LoginActivityTempActivity.instance, TopSpeedPaymentActivity.class);
        this.activity.startActivity(newIntent);
        // finish is called on the static instance, not on the held activity, removing that screen
        // from the back stack.
        LoginActivityTempActivity.instance.finish();
    } else if("2".equals(barpay)){
        newIntent.setClass(LoginActivityTempActivity.instance, TopSpeedPasswordActivity.class);
        this.activity.startActivity(newIntent);
        LoginActivityTempActivity.instance.finish();
    }
  }

}
