/*
 * Toggles the merchant drop-down popup. The popup is built only once, on the first click that
 * finds a nonempty merchant list. After that, each click shows the popup under the classify
 * layout, or dismisses it if it is already showing.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;

public final class DropDownClickListener implements android.view.View.OnClickListener 
{
	final ElectronicPurchaseMainActivity activity;

	
	public DropDownClickListener(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{		
		// With a null or empty merchant list, no popup is created, and if none exists yet the
		// click does nothing.
		if(ElectronicPurchaseMainActivity.getMerchants(activity) != null &&
           ElectronicPurchaseMainActivity.getMerchants(activity).size() > 0 &&
           !ElectronicPurchaseMainActivity.isPopupInitialized(activity))
		{
           ElectronicPurchaseMainActivity.markPopupInitialized(activity);
           ElectronicPurchaseMainActivity.createMerchantPopup(activity);
       }	 
       if(ElectronicPurchaseMainActivity.getPopupWindow(activity) != null)
       {
    	   if(!ElectronicPurchaseMainActivity.isPopupShowing(activity))
           {
    		  // The offsets are in pixels: x stays 0, and y of -1 raises the popup one pixel so it
    		  // overlaps the anchor's bottom edge.
    		  ElectronicPurchaseMainActivity.getPopupWindow(activity).showAsDropDown(ElectronicPurchaseMainActivity.getPurchaseClassifyLayout(activity), 0, -1);
    	      ElectronicPurchaseMainActivity.markPopupShowing(activity);
           }
    	   else
           {
    		  ElectronicPurchaseMainActivity.getPopupWindow(activity).dismiss();
    	   }
       }
	}	
}
