/*
 * Check-box listener for NuboundActivity: whatever the new state, it asks the activity to refresh
 * the repay-date visibility, so the passed state itself is not read here.
 */
package unnamed;

import android.widget.CompoundButton;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class NuboundCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
   final NuboundActivity activity;
   public NuboundCheckedListener(NuboundActivity activity){
      this.activity = activity;
   }
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
       NuboundActivity.refreshRepayDateVisibilityFor(activity);
	}


}
