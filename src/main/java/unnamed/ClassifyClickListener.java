/*
 * Closes the activity's popup and opens the classify sift screen for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talretix.coupon.main_activity.ElectronicClassifySiftActivity;
import com.talretix.coupon.main_activity.ElectronicPurchaseMainActivity;

public final class ClassifyClickListener implements View.OnClickListener
{
	final ElectronicPurchaseMainActivity activity;

	
	public ClassifyClickListener(ElectronicPurchaseMainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{        
		  ElectronicPurchaseMainActivity.closePopup(activity);
          Intent intent = new Intent(ElectronicPurchaseMainActivity.instance,ElectronicClassifySiftActivity.class);
          // Request code 2 separates this result from the merchant search screen, which is started
          // with 3 elsewhere in this code.
          activity.startActivityForResult(intent, 2);
	}
}
