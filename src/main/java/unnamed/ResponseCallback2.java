/*
 * Handles the response to a transfer request on the transfer screen. Two response codes lead to a
 * certification prompt whose confirm callback, cancel callback and key listener all point back to
 * this object. Any other code is treated as success: it shows a toast and closes this screen, the
 * detail screen and other activities.
 */
package unnamed;

import android.widget.Toast;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicDetailActivity;
import com.talretix.coupon.main_activity.MyElectronicTransferActivity;

public final class ResponseCallback2
  implements ResultCallback5
{
  final MyElectronicTransferActivity activity;

  public ResponseCallback2(MyElectronicTransferActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onComplete()
  {
    String str = (String)this.activity.responseData.get("HEAD/RSPCD");
    // these response codes ask for real-name certification first
    if (("MKM43021".equals(str)) || ("MKM41308".equals(str)))
    {
      // The dialog is stored on the activity so that both callbacks can reach it through
      // getPayCallback and dismiss it.
      MyElectronicTransferActivity.setPayCallback(this.activity, new ConfirmDialog3(MyElectronicTransferActivity.getInstance(), ResourceUtil2.getResourceId(MyElectronicTransferActivity.getInstance(), "style", "CyberDialogBtOkInterface"), new CertifyOkCallback(this), new CertifyCancelCallback(this)));
      MyElectronicTransferActivity.getPayCallback(this.activity).setOnKeyListener(new DialogKeyListener4(this));
      // Outside touches are ignored and DialogKeyListener4 swallows back and search, which leaves
      // the buttons as the way to close the prompt.
      MyElectronicTransferActivity.getPayCallback(this.activity).setCanceledOnTouchOutside(false);
      MyElectronicTransferActivity.getPayCallback(this.activity).setTitle("温馨提示");
      MyElectronicTransferActivity.getPayCallback(this.activity).setIcon(ResourceUtil2.getResourceId(MyElectronicTransferActivity.getInstance(), "drawable", "cyber_electronic_tooltip_beep_on_error"));
      MyElectronicTransferActivity.getPayCallback(this.activity).setMessage("检测到您的和包账户尚未实名认证，只有实名认证才能使用该功能，您是否立即实名认证？");
      MyElectronicTransferActivity.getPayCallback(this.activity).show();
    }
    else
    {
      ApplicationConfig.fristLoginFlag = true;
      Toast.makeText(this.activity, "操作成功！", Toast.LENGTH_LONG).show();
      // Result code 6 is set only when the launching extras have no "hasmorepage" value. Otherwise
      // the screen finishes with no result set here.
      if (MyElectronicTransferActivity.getExtras(this.activity).getString("hasmorepage") == null)
        this.activity.setResult(6);
      this.activity.finish();
      if (MyElectronicDetailActivity.instance != null)
        MyElectronicDetailActivity.instance.finish();
      this.activity.finishOtherActivity();
    }
  }
}
