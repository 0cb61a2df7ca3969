/*
 * Primary button on the settings screen. Every path first checks Pair.getAPNType. With a stored
 * PKVALUE it goes straight to the money-modify screen. Without one it clears the submitting flag
 * and sends the init request.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedHelpSettingActivity;
import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;
import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.util.Pair;

import java.util.Hashtable;

public final class SettingPrimaryClickListener implements View.OnClickListener {
  final TopSpeedHelpSettingActivity activity;

  public SettingPrimaryClickListener(TopSpeedHelpSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // An answer of -1 skips both branches and calls TopSpeedHelpSettingActivity.start instead.
    if (Pair.getAPNType(this.activity,
        ApplicationConfig.cmwapFlag) != -1) {
      if (ApplicationConfig.appGeneralReqParam.getPkValue() != null) {
        Intent intent = new Intent();
        intent
            .setClass(TopSpeedHelpSettingActivity.instance, TopSpeedPaymentModifyMoneyActivity.class);
        this.activity.startActivity(intent);
      } else {
        // Clearing the flag makes GeneralReqParamSaveTask open the money-modify screen once the
        // key arrives.
        TopSpeedHelpSettingActivity.setSubmitting(this.activity, false);

        Hashtable params = new Hashtable();
        params.put("HEAD/TXNCD", "2101000");
        // The path is built from the code just stored, giving "/CCLIMCA2/2101000.dor"; changing
        // the code changes the path too.
        params.put("url", "/CCLIMCA2" + "/"
            + (String) params.get("HEAD/TXNCD") + ".dor");
        
        TopSpeedHelpSettingActivity.doSendRequest(this.activity, params, "initMobilePaygtf",
            TopSpeedHelpSettingActivity.instance,
            "正在初始化，请稍候...");
      }
    } else {
      TopSpeedHelpSettingActivity.start(TopSpeedHelpSettingActivity.instance);
    }
  }

}
