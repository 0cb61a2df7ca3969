/*
 * Gates the SMS code request on certification state. If the static callback's signature info is
 * "1" or "2", or the activity's real-name flag is "0", it requests the code at once. Otherwise it
 * shows a prompt that cannot be dismissed by touching outside, with the three NameCertify classes
 * as its confirm, cancel and key handlers. Each of those classes holds this listener to reach the
 * activity.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

public final class SignatureCheckClickListener implements View.OnClickListener
{
	final ElectronicPurchaseDetailsActivity activity;

	
	public SignatureCheckClickListener(ElectronicPurchaseDetailsActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{   
		/** 判断用户实名认证值 */
		if(ApplicationConfig.electronicCallback.getUserSignatureInfo().equals("1") || ApplicationConfig.electronicCallback.getUserSignatureInfo().equals("2"))
		{
			activity.requestSmsCode(); 
		}
		else
		{
			if(ElectronicPurchaseDetailsActivity.getRealNameFlag(activity).equals("0"))
			{   
				activity.requestSmsCode();     
			}
			else
			{
				// The dialog is stored in the activity first, because the cancel and confirm
				// callbacks read it back through getDialog to dismiss it.
				ElectronicPurchaseDetailsActivity.setDialog(activity, new ConfirmDialog3(ElectronicPurchaseDetailsActivity.instance, 
	                  ResourceUtil2.getResourceId(ElectronicPurchaseDetailsActivity.instance, "style", "CyberDialog"), new NameCertifyConfirmCallback(this),new NameCertifyCancelCallback(this)));
				
			    ElectronicPurchaseDetailsActivity.getDialog(activity).setOnKeyListener(new NameCertifyKeyListener(this));
			    
			    ElectronicPurchaseDetailsActivity.getDialog(activity).setCanceledOnTouchOutside(false);
			    ElectronicPurchaseDetailsActivity.getDialog(activity).setDialogTitle("温馨提示");
			    ElectronicPurchaseDetailsActivity.getDialog(activity).setDialogIcon(ResourceUtil2.getResourceId(ElectronicPurchaseDetailsActivity.instance, "drawable", "cyber_electronic_tooltip_beep_on_error"));
			    ElectronicPurchaseDetailsActivity.getDialog(activity).setDialogMessage("检测到您的和包账户尚未实名认证，只有实名认证才能使用该功能，您是否立即实名认证？");	        
			    ElectronicPurchaseDetailsActivity.getDialog(activity).show();     			
			}
		}		

	}
}
