/*
 * Handles the order submission response. Two specific response codes lead to a modal prompt that
 * asks the user to complete certification. Any other code goes on to the confirm screen. The
 * prompt wires OrderCertifyConfirmCallback, OrderCertifyCancelCallback and OrderKeyListener, and
 * each holds this callback to reach the activity. The forward path sends the session id and the
 * response's order number through the shared extras.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.ElectronicPurchaseConfirmActivity;
import com.talretix.coupon.main_activity.ElectronicPurchaseDetailsActivity;

public final class OrderSubmitCallback implements ResultCallback5
{
	final ElectronicPurchaseDetailsActivity activity;

	public OrderSubmitCallback(ElectronicPurchaseDetailsActivity activity)
	{
		super();    
		this.activity = activity;
	}

	@Override
	public final void onComplete()
	{
		 String myrspcod = (String)ElectronicPurchaseDetailsActivity.getResponseData(activity).get("HEAD/RSPCD");
         // equals is called on the literals, so any other code, including a null one, takes the
         // forward path.
         if("MKM43021".equals(myrspcod) || "MKM41308".equals(myrspcod))
         {
             // The dialog is stored in the activity before it is configured. The three helper
             // classes later read it back through getConfirmDialog.
             ElectronicPurchaseDetailsActivity.setConfirmDialog(activity, new ConfirmDialog3(ElectronicPurchaseDetailsActivity.instance, 
                 ResourceUtil2.getResourceId(ElectronicPurchaseDetailsActivity.instance, "style", "CyberDialog"), new OrderCertifyConfirmCallback(this),new OrderCertifyCancelCallback(this)));
             
             // Back and search are consumed, and outside touches do not cancel, so the buttons are
             // what close the prompt.
             ElectronicPurchaseDetailsActivity.getConfirmDialog(activity).setOnKeyListener(new OrderKeyListener(this));
           
             ElectronicPurchaseDetailsActivity.getConfirmDialog(activity).setCanceledOnTouchOutside(false);
             ElectronicPurchaseDetailsActivity.getConfirmDialog(activity).setDialogTitle("温馨提示");
             ElectronicPurchaseDetailsActivity.getConfirmDialog(activity).setDialogIcon(ResourceUtil2.getResourceId(ElectronicPurchaseDetailsActivity.instance, "drawable", "cyber_electronic_tooltip_beep_on_error"));
             ElectronicPurchaseDetailsActivity.getConfirmDialog(activity).setDialogMessage("检测到您的和包账户尚未实名认证，只有实名认证才能使用该功能，您是否立即实名认证？");
             ElectronicPurchaseDetailsActivity.getConfirmDialog(activity).show();
         }
         else
         {
        	 ElectronicPurchaseDetailsActivity.setNeedClearCode(activity);
             Intent intent = new Intent();
             ElectronicPurchaseDetailsActivity.getIntentExtras(activity).putString("jsessionidStr", ElectronicPurchaseDetailsActivity.getJsessionId(activity));
             // If the response has no BODY/ORDNO, this extra is stored as null.
             ElectronicPurchaseDetailsActivity.getIntentExtras(activity).putString("eleOrdno", (String)ElectronicPurchaseDetailsActivity.getResponseData(activity).get("BODY/ORDNO"));
             // The whole shared bundle is copied into the intent after the two keys are added. Any
             // keys placed in it earlier, such as those from the main screen, also reach the
             // confirm screen.
             intent.putExtras(ElectronicPurchaseDetailsActivity.getIntentExtras(activity));
             intent.setClass(ElectronicPurchaseDetailsActivity.instance, ElectronicPurchaseConfirmActivity.class);
             activity.startActivity(intent);
    
         }
	}
}
