/*
 * Reacts to the reminder check box on CreditManageActivity: any change enables the save button,
 * and the new state shows or hides the repay-date layout.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.pelvotix.credit_card.activity.CreditManageActivity;

public final class CheckedVisibilityListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final CreditManageActivity activity;
	public CheckedVisibilityListener(CreditManageActivity activity)
	{
		 this.activity = activity;
	}
    
	public void onCheckedChanged(CompoundButton button, boolean ischecked){
      CreditManageActivity.getSaveButton(activity).setEnabled(true);
      if(ischecked){
          CreditManageActivity.getRepayDateLayout(activity).setVisibility(View.VISIBLE);
      }else{
          // GONE rather than INVISIBLE, so the hidden layout takes no space.
          CreditManageActivity.getRepayDateLayout(activity).setVisibility(View.GONE);
      }
  }
}
