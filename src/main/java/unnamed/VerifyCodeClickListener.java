/*
 * Submits the entered verification code unless the field is empty while the control rule requires
 * a code.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

/**   
* 短信验证码确认按钮事件
*/
public final class VerifyCodeClickListener implements android.view.View.OnClickListener
{
	final ElectronicPurchaseDetailsActivity activity;

	
	public VerifyCodeClickListener(ElectronicPurchaseDetailsActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		 // An empty field is rejected only when the control rule is above 0. With rule 0 or less,
		 // submitCode runs even with no text. Non-empty lengths are not checked here.
		 if(ElectronicPurchaseDetailsActivity.getCodeInput(activity).getText().toString().length() == 0 && ElectronicPurchaseDetailsActivity.getControlRule(activity) > 0)
		 {
			 Toast.makeText(activity, "请输入验证码", Toast.LENGTH_LONG).show();			
		 }
		 else
		 {
			 ElectronicPurchaseDetailsActivity.submitCode(activity);
		 }	
	}
}
