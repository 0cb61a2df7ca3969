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
		// The popup is built only when merchants exist and it is not yet prepared. With a null or
		// empty list nothing is built here.
		if(ElectronicPurchaseMainActivity.getMerchantList(activity) != null &&
           ElectronicPurchaseMainActivity.getMerchantList(activity).size() > 0 &&
           !ElectronicPurchaseMainActivity.isPopupPrepared(activity))
		{
           ElectronicPurchaseMainActivity.preparePopupData(activity);
           ElectronicPurchaseMainActivity.preparePopupWindow(activity);
       }	 
       if(ElectronicPurchaseMainActivity.getMerchantPopup(activity) != null)
       {
    	   // When not marked as showing, the popup opens below the anchor, 1 pixel up, and is
    	   // marked shown. Otherwise it is dismissed.
    	   if(!ElectronicPurchaseMainActivity.isPopupShowing(activity))
           {
    		  ElectronicPurchaseMainActivity.getMerchantPopup(activity).showAsDropDown(ElectronicPurchaseMainActivity.getPopupAnchor(activity), 0, -1);
    	      ElectronicPurchaseMainActivity.markPopupShown(activity);
           }
    	   else
           {
    		  ElectronicPurchaseMainActivity.getMerchantPopup(activity).dismiss();
    	   }
       }
	}	
}
