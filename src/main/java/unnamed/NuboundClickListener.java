/*
 * Click handler that opens NuboundActivity's day picker; the clicked view is ignored, so any view
 * it is set on does the same.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.NuboundActivity;

public final class NuboundClickListener implements android.view.View.OnClickListener
{
	final NuboundActivity activity;
	public NuboundClickListener(NuboundActivity activity){
      this.activity = activity;
	}
    
	@Override
	public void onClick(View view)
	{
		NuboundActivity.showDayPicker(activity);
	}
}
