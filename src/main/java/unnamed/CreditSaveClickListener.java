/*
 * Save button handler: it sends the current card's bind id, plain and encrypted card numbers and
 * the remark text to CreditManageActivity.updateCardRemark.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.CreditManageActivity;

public final class CreditSaveClickListener implements android.view.View.OnClickListener
{
	final CreditManageActivity activity;
	public CreditSaveClickListener(CreditManageActivity activity)
	{
		 this.activity = activity;
	}

	public void onClick(View view)
	{    
		// Because of trim(), a remark of only spaces is sent as an empty string.
		CreditManageActivity.updateCardRemark(activity,CreditManageActivity.getCredit(activity).getBindId(), CreditManageActivity.getCredit(activity).getCardNumber(), CreditManageActivity.getCredit(activity).getEncryptedCardNumber(), CreditManageActivity.getRemarksText(activity).getText().toString().trim());
	}
}
