/*
 * Handles the start answer in three steps. It stores the account's open flag and monthly limits in
 * the local payment database, keyed by the wallet's mobile number. It then uses BODY/BARPAY to
 * choose the next screen and closes StartActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.pelvotix.gtf.activity.StartActivity;
import com.pelvotix.gtf.activity.TopSpeedPasswordActivity;
import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;

import java.util.Hashtable;

public final class StartRouteTask implements ActionCallback2 {
  final StartActivity activity;

  private final Hashtable params;

  public StartRouteTask(StartActivity activity,
      Hashtable aParams) {
    this.activity = activity;
    this.params = aParams;
  }

  @Override
  public final void onCallback() {
    Intent newIntent = new Intent();
    Bundle bundle = newIntent.getExtras();
    
    // The user is the mobile the wallet started the module with.
    String mobileNum = StartActivity.getReqParam(this.activity).getMobile();
    if (bundle != null) {
        mobileNum = bundle.getString("mobile_num");
    }
    
    String barpay = (String) this.params
        .get("BODY/BARPAY");
    
    AccountInfo accountInfo = new AccountInfo();
    accountInfo.userName = mobileNum;
    // Integer.parseInt throws NumberFormatException on a missing or non-numeric BARPAY. This runs
    // before the limits are read and before any database write.
    accountInfo.openTopSpeedFlag = Integer.parseInt(barpay);
    accountInfo.sysLimitMoney = (String) this.params
        .get("BODY/SYSMLYAMT");
    accountInfo.userLimitMoney = (String) this.params
        .get("BODY/USRMLYAMT");
    
    // Unknown accounts are inserted without a barcode ("0"); known ones go through
    // updateLoginInfo. Both keep the monthly limits the server answered.
    if(StartActivity.getTopSpeedPaymentDbHelper(this.activity).qureyAccountExist(mobileNum) == null){
      accountInfo.topSpeedBarcode = "0";
      accountInfo.validity = "0";
      StartActivity.getTopSpeedPaymentDbHelper(this.activity).insert(accountInfo);
    }else{
      StartActivity.getTopSpeedPaymentDbHelper(this.activity).updateLoginInfo(accountInfo);
    }
    
    // Example: "1" opens TopSpeedPaymentActivity and "2" opens TopSpeedPasswordActivity. Any other
    // number, such as "0", stores the account but does no navigation, so StartActivity stays open.
    if ("1".equals(barpay))
    {
        newIntent.setClass(StartActivity.instance, TopSpeedPaymentActivity.class);
        this.activity.startActivity(newIntent);
        // finish is called on the static instance rather than the held activity. It runs after
        // startActivity, so the new screen replaces this one.
        StartActivity.instance.finish();
    } else if("2".equals(barpay)){
        newIntent.setClass(StartActivity.instance, TopSpeedPasswordActivity.class);
        this.activity.startActivity(newIntent);
        StartActivity.instance.finish();
    }
  }

}
