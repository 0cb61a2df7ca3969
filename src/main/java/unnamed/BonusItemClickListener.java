/*
 * Reacts to a tap on a bonus row. It makes the tapped UserProfile the activity's selected detail,
 * copies four of its fields into the shared intent extras, and then starts the mobile pay
 * initialization request.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;

public final class BonusItemClickListener implements android.widget.AdapterView.OnItemClickListener 
{
	final ElectronicPurchaseMainActivity activity;

	
	public BonusItemClickListener(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,int i, long id)
	{
		// The tap position indexes the activity's item list directly, so that list must stay in
		// the same order as the adapter's rows. The cast requires every item to be a UserProfile.
		ElectronicPurchaseMainActivity.setSelectedDetail(activity, (UserProfile)ElectronicPurchaseMainActivity.getItems(activity).get(i));
        ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("bonid", ElectronicPurchaseMainActivity.getSelectedDetail(activity).getToken());
        ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("bonnm", ElectronicPurchaseMainActivity.getSelectedDetail(activity).getId());
        ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("bonrat", ElectronicPurchaseMainActivity.getSelectedDetail(activity).getStatus());
        ElectronicPurchaseMainActivity.getIntentExtras(activity).putString("ratamt", ElectronicPurchaseMainActivity.getSelectedDetail(activity).getAvatar());
        
        // All four extras are written before this request starts, so they are already in the
        // bundle when it runs.
        ElectronicPurchaseMainActivity.requestInitMobilePay(activity);
	}
}
