/*
 * Click handler that asks for confirmation before a delete, showing an alert whose text names the
 * current card's bank and card tail.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.CreditManageActivity;

public final class CreditDeleteDialogClickListener implements android.view.View.OnClickListener
{
	final CreditManageActivity activity;
	public CreditDeleteDialogClickListener(CreditManageActivity activity)
	{
		 this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
       // The alert is shown on the static instance, not on the stored activity.
       activity.showAlertDialog(CreditManageActivity.instance, "您确定要删除"+CreditManageActivity.getCredit(activity).getBankName()+"信用卡(尾号"+CreditManageActivity.getCredit(activity).getCardTail()+")吗？");
	}

}
