/*
 * Opens IssueBankListActivity for a result with request code 0, passing the activity's bank list
 * as iBankList and its extras bundle with the current selection under key i.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.credit_card.activity.IssueBankListActivity;
import com.pelvotix.credit_card.activity.NuboundActivity;

public final class NuboundBankListClickListener implements android.view.View.OnClickListener{
	final NuboundActivity activity;
	public NuboundBankListClickListener(NuboundActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		 // The picker type is recorded before the launch.
		 NuboundActivity.setPickerType(activity,  "banklist");
		 NuboundActivity.getExtras2(activity).putInt("i",NuboundActivity.getSelectedBankIndex(activity));
		 Intent intent = new Intent(NuboundActivity.activeInstance, IssueBankListActivity.class);
		 intent.putExtra("iBankList",  NuboundActivity.getDayList(activity));
		 intent.putExtras(NuboundActivity.getExtras2(activity));
		 activity.startActivityForResult(intent, 0);
	}

}
