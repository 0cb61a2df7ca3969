/*
 * Drives page-by-page loading. Each message compares the loaded page count with the total page
 * count. When they are equal, it dismisses the progress dialog. Otherwise it requests the next
 * page number as a string, so 2 loaded of 5 requests "3".
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;

public final class MainDialogHandler extends Handler
{
	final ElectronicPurchaseMainActivity activity;

	
	public MainDialogHandler(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg)
	{
		if(ElectronicPurchaseMainActivity.getLoadedPageCount(activity) == ElectronicPurchaseMainActivity.getTotalPageCount(activity))
        {
			if(ElectronicPurchaseMainActivity.getProgressDialog(activity) != null)
			{
				ElectronicPurchaseMainActivity.getProgressDialog(activity).dismiss();
			}				 
        }
		else
		{
			// Passes false here, while a merchant change passes true when it requests page 1.
			ElectronicPurchaseMainActivity.requestPage(activity, (new StringBuilder(String.valueOf(ElectronicPurchaseMainActivity.getLoadedPageCount(activity) + 1))).toString(), false);
		}	
       super.handleMessage(msg);
	}	
}
