/*
 * Stores the response's merchant flag as the activity's search flag. If the flag is "N", it
 * requests the merchant list. Otherwise it opens merchant search at once with request code 3 and
 * the flag as an extra.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;
import com.talretix.coupon.main_activity.MerchantSearchActivity;

/**
 * 商户查询之后的回调函数
 */
public final class MerchantQueryCallback implements ResultCallback5
{
	final ElectronicPurchaseMainActivity activity;

	
	public MerchantQueryCallback(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onComplete()
	{
		 ElectronicPurchaseMainActivity.setSearchFlag(activity, (String)activity.responseData.get("BODY/USR_MERC_FLG"));
         // equals is called on the literal, so a missing (null) flag takes the else branch and
         // opens the search screen.
         if("N".equals(ElectronicPurchaseMainActivity.getSearchFlag(activity)))
         {
        	 ElectronicPurchaseMainActivity.requestMerchantList(activity);
         } 
         else
         {    
              Intent intent = new Intent(ElectronicPurchaseMainActivity.instance,MerchantSearchActivity.class);
              intent.putExtra("userNetworkFlag", ElectronicPurchaseMainActivity.getSearchFlag(activity));
              activity.startActivityForResult(intent, 3);
         }
	}
	
	  
}
