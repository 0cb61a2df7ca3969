/*
 * Disables the SMS button for 90 seconds and updates its label with the seconds left. When the
 * time runs out, it enables the button again and sets the label back to the request text.
 */
package unnamed;

import android.os.CountDownTimer;

import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

public final class SmsCountDownTimer  extends CountDownTimer
{
	final ElectronicPurchaseDetailsActivity activity;

	public SmsCountDownTimer(ElectronicPurchaseDetailsActivity activity)
	{		  
		// 90000 ms in total, with a tick every 1000 ms. For example, 45500 ms left shows 45,
		// because the division drops the remainder.
		super(90000, 1000);
		this.activity = activity;
	}

	 public final void onFinish()
	 {                 
		 ElectronicPurchaseDetailsActivity.getSmsButton(activity).setEnabled(true);
		 ElectronicPurchaseDetailsActivity.getSmsButton(activity).setText("获取短信验证码");
	 }

     public final void onTick(long millisUntilFinished)
     {
         ElectronicPurchaseDetailsActivity.getSmsButton(activity).setEnabled(false);
         ElectronicPurchaseDetailsActivity.getSmsButton(activity).setText((new StringBuilder(String.valueOf(millisUntilFinished / 1000))).append("秒后重新获取短信验证码").toString());
     }
}
