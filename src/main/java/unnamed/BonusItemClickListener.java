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
	public final void onItemClick(AdapterView<?> adapterview, View view,int i, long l)
	{
		// The click position indexes getBonusList directly, so the adapter must list bonuses in
		// that order.
		ElectronicPurchaseMainActivity.setSelectedBonus(activity, (UserProfile)ElectronicPurchaseMainActivity.getBonusList(activity).get(i));
        // The keys pair as written: bonid with getToken, bonnm with getId, bonrat with getStatus,
        // ratamt with getAvatar. Keep this pairing when renaming either side.
        ElectronicPurchaseMainActivity.getExtras(activity).putString("bonid", ElectronicPurchaseMainActivity.getSelectedBonus(activity).getToken());
        ElectronicPurchaseMainActivity.getExtras(activity).putString("bonnm", ElectronicPurchaseMainActivity.getSelectedBonus(activity).getId());
        ElectronicPurchaseMainActivity.getExtras(activity).putString("bonrat", ElectronicPurchaseMainActivity.getSelectedBonus(activity).getStatus());
        ElectronicPurchaseMainActivity.getExtras(activity).putString("ratamt", ElectronicPurchaseMainActivity.getSelectedBonus(activity).getAvatar());
        
        ElectronicPurchaseMainActivity.openBonusDetail(activity);
	}
}
