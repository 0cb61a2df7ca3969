/*
 * After the SMS code request completes, shows a long toast and starts a countdown that disables
 * the SMS button.
 */
package unnamed;

import android.widget.Toast;

import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

public final class SmsSentCallback implements ResultCallback5
{
	final ElectronicPurchaseDetailsActivity activity;


	public SmsSentCallback(ElectronicPurchaseDetailsActivity activity )
	{
		super();    
		this.activity = activity;	
	}

	@Override
	public final void onComplete()
	{
		Toast.makeText(ElectronicPurchaseDetailsActivity.instance, "短信验证码已发送，若您在90秒内未收到短信，请重新获取。", Toast.LENGTH_LONG).show();
        // The 90 seconds in the toast matches this timer's 90000 ms. The timer is stored in the
        // activity before start is called on it.
        ElectronicPurchaseDetailsActivity.setResponseHandler(activity, new SmsCountDownTimer(activity));
        ElectronicPurchaseDetailsActivity.getResponseHandler(activity).start();
         
	}
}
