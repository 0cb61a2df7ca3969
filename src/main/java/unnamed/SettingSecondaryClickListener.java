/*
 * Secondary button on the settings screen, mirroring the primary one. Without a stored PKVALUE it
 * sets the submitting flag and sends the init request. With one it shows the tip dialog.
 */
package unnamed;

import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedHelpSettingActivity;
import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.util.Pair;

import java.util.Hashtable;

public final class SettingSecondaryClickListener implements View.OnClickListener {
  final TopSpeedHelpSettingActivity activity;

  public SettingSecondaryClickListener(TopSpeedHelpSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // An answer of -1 skips both branches and calls TopSpeedHelpSettingActivity.start instead.
    if (Pair.getAPNType(this.activity,
        ApplicationConfig.cmwapFlag) != -1) {
      if (ApplicationConfig.appGeneralReqParam.getPkValue() == null) {
        // Setting the flag makes GeneralReqParamSaveTask show the tip dialog after saving the key.
        // This is the same outcome as the else branch.
        TopSpeedHelpSettingActivity.setSubmitting(this.activity, true);

        Hashtable params = new Hashtable();
        params.put("HEAD/TXNCD", "2101000");
        params.put("url", "/CCLIMCA2" + "/"
            + (String) params.get("HEAD/TXNCD") + ".dor");
        
        TopSpeedHelpSettingActivity.doSendRequest(this.activity, params, "initMobilePaygtf",
            TopSpeedHelpSettingActivity.instance, "正在初始化，请稍候...");
      } else {
        this.activity.showTipDialog();
      }
    } else {
      TopSpeedHelpSettingActivity.start(TopSpeedHelpSettingActivity.instance);
    }
  }

}
