/*
 * Handles a server answer carrying BODY/PKVALUE. It stores that value in the application-wide
 * GeneralReqParam and persists the whole object. It then continues either to the tip dialog or to
 * the money-modify screen.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.gtf.activity.TopSpeedHelpSettingActivity;
import com.pelvotix.gtf.activity.TopSpeedPaymentModifyMoneyActivity;
import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;

import java.util.Hashtable;

public final class GeneralReqParamSaveTask implements ActionCallback2 {
  final TopSpeedHelpSettingActivity activity;

  private final Hashtable params;

  public GeneralReqParamSaveTask(TopSpeedHelpSettingActivity activity2,
      Hashtable aParams) {
    this.activity = activity2;
    this.params = aParams;
  }

  @Override
  public final void onCallback() {
    GeneralReqParam generalParam = ApplicationConfig.appGeneralReqParam;
    // A missing key stores null here. SettingPrimaryClickListener and
    // SettingSecondaryClickListener treat a null value as needing the init request again.
    generalParam.setPkValue((String) this.params
        .get("BODY/PKVALUE"));
    ApplicationConfig.appGeneralReqParam = generalParam;

    GeneralReqParamDbHelper iGeneralReqParamDbHelper = new GeneralReqParamDbHelper(TopSpeedHelpSettingActivity.instance);
    
    // The stored params are deleted before the insert, so the saved copy is replaced rather than
    // added alongside.
    iGeneralReqParamDbHelper.deleteGeneralReqParam();
    iGeneralReqParamDbHelper.insertGeneralReqParam(generalParam);

    // The tip dialog is what SettingSecondaryClickListener shows once a key exists. The
    // money-modify screen is what SettingPrimaryClickListener opens.
    if (TopSpeedHelpSettingActivity.isSubmitting(this.activity))
    {
       this.activity.showTipDialog();
    } else {
       Intent intent = new Intent();
       intent.setClass(TopSpeedHelpSettingActivity.instance, TopSpeedPaymentModifyMoneyActivity.class);
       this.activity.startActivity(intent);
     }
  }

}
