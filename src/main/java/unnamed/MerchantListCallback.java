/*
 * Runs after the merchant list request. It turns the response into parallel id and name arrays,
 * appends OrderInfo2 entries to the static merchant cache in chunks, and then opens merchant
 * search with request code 3 and the current search flag.
 */
package unnamed;

import android.content.Intent;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;
import com.talretix.coupon.main_activity.MerchantSearchActivity;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;

/**
 * 将查询到的商户按每组3个存入本地商户列表
 */
public final class MerchantListCallback implements ResultCallback5
{   
	final ElectronicPurchaseMainActivity activity;

	
	public MerchantListCallback(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onComplete()
	{ 
		 // After this replacement, both record paths are read back as String arrays. Entries are
		 // paired by index, so the name array must be at least as long as the id array.
		 activity.responseData = Pair.Map2Array(activity.responseData,
         new String[] {
                 "BODY/REC/MERC_ID", "BODY/REC/MERC_ABBR"
         });
         String merchantIds[] = (String[])activity.responseData.get("BODY/REC/MERC_ID");
         String merchantNames[] = (String[])activity.responseData.get("BODY/REC/MERC_ABBR");
         ArrayList<OrderInfo2> orderList = new ArrayList<OrderInfo2>();
         // With zero merchants the loop never runs and nothing is cached, but the search screen
         // still opens.
         int count = merchantIds.length;
         // The 1-based index lets index % 3 mark every third entry. For example, 7 merchants close
         // groups at 3 and 6, and the last group of 1 is added when index equals count. With
         // exactly 6 merchants, the modulo branch adds the final group, so no empty group is
         // added.
         for (int index = 1; index <= count; index++)
         {
             orderList.add(new OrderInfo2(merchantNames[index - 1], merchantIds[index - 1]));
             if(index % 3 == 0)
             {
                 ApplicationConfig.localMerchantList.add(orderList);
                 orderList = new ArrayList<OrderInfo2>();
             } 
             else if(index == count)
             {
                 ApplicationConfig.localMerchantList.add(orderList);
             }
         }

         Intent intent = new Intent(ElectronicPurchaseMainActivity.instance,MerchantSearchActivity.class);
         intent.putExtra("userNetworkFlag", ElectronicPurchaseMainActivity.getSearchFlag(activity));
         activity.startActivityForResult(intent, 3);
	}
	
   
}
