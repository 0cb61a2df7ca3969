/*
 * Click handler that opens CreditManageActivity's day picker for the stored activity; the clicked
 * view is ignored and nothing else happens.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.CreditManageActivity;

public final class CreditDeleteClickListener implements android.view.View.OnClickListener
{
	final CreditManageActivity activity;
	public CreditDeleteClickListener(CreditManageActivity activity)
	{
	     this.activity = activity;
	}
	@Override
	public void onClick(View view)
	{
      CreditManageActivity.showDayPicker(activity);
	}
	

}
