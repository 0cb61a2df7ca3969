/*
 * Closes the popup. If the static merchant cache already holds groups, it opens merchant search
 * with request code 3 and the current search flag. Otherwise it requests the merchant list
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;
import com.talretix.coupon.main_activity.MerchantSearchActivity;

public final class MerchantClickListener implements View.OnClickListener
{
	final ElectronicPurchaseMainActivity activity;

	
	public MerchantClickListener(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		ElectronicPurchaseMainActivity.closePopup(activity);
		// The cache is static, so once it is filled, later clicks reuse it and send no new
		// request.
		if(ApplicationConfig.localMerchantList.size() > 0)
		{   
	   		 Intent intent = new Intent(ElectronicPurchaseMainActivity.instance,MerchantSearchActivity.class);
	   		 intent.putExtra("userNetworkFlag", ElectronicPurchaseMainActivity.getSearchFlag(activity));
	   		 activity.startActivityForResult(intent, 3);
		}
		else
		{
			ElectronicPurchaseMainActivity.requestMerchantList(activity);   		 
		}
	}

}
