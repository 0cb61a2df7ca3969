/*
 * Switches the listing to the tapped merchant. It updates the default merchant label and the
 * stored merchant id, clears the items and both page counters, reloads from page 1, and dismisses
 * the popup if it is showing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;

public final class MerchantItemClickListener implements AdapterView.OnItemClickListener
{
	final ElectronicPurchaseMainActivity activity;

	
	public MerchantItemClickListener(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,int i, long l)
	{
		// The tap position indexes getMerchants directly, so that list must be the one backing the
		// popup's rows.
		OrderInfo2 orderInfo = (OrderInfo2)ElectronicPurchaseMainActivity.getMerchants(activity).get(i);
        ElectronicPurchaseMainActivity.getDefaultMerchantText(activity).setText(orderInfo.getOrderId());
        ElectronicPurchaseMainActivity.setMerchantId(activity, orderInfo.getShopName());
        // The items are cleared and both counters reset before page 1 is requested. This makes
        // MainDialogHandler's loaded-versus-total check start over for the new merchant instead of
        // continuing the old one.
        ElectronicPurchaseMainActivity.getItems(activity).clear();
        ElectronicPurchaseMainActivity.resetLoadedPageCount(activity);
        ElectronicPurchaseMainActivity.resetTotalPageCount(activity);
        ElectronicPurchaseMainActivity.requestPage(activity, "1", true);
        if(ElectronicPurchaseMainActivity.getPopupWindow(activity) != null && ElectronicPurchaseMainActivity.getPopupWindow(activity).isShowing())
        {
        	ElectronicPurchaseMainActivity.getPopupWindow(activity).dismiss();
        }
	}
}
