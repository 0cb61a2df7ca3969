/*
 * Opens RepayRecordActivity for the current card, passing the card object under the extra key
 * Credit. The intent is built on the static instance, while the stored activity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.credit_card.activity.CreditManageActivity;
import com.pelvotix.credit_card.activity.RepayRecordActivity;

public final class RepayRecordClickListener implements android.view.View.OnClickListener
{
	final CreditManageActivity activity;
	public RepayRecordClickListener(CreditManageActivity activity)
	{
	     this.activity = activity;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(CreditManageActivity.instance, RepayRecordActivity.class);
		intent.putExtra("Credit", CreditManageActivity.getCredit(activity));
		activity.startActivity(intent);
	}
}
