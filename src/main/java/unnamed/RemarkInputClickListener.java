/*
 * Opens a remark input dialog on CreditManageActivity, prefilled with the trimmed current remark
 * and using the style id found by name. RemarkInputConfirmCallback receives the entered text.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.CreditManageActivity;
import com.pelvotix.credit_card.util.MResource;

public final class RemarkInputClickListener implements android.view.View.OnClickListener
{
	final CreditManageActivity activity;
	public RemarkInputClickListener(CreditManageActivity activity)
	{
		 this.activity = activity;
	}

	public void onClick(View v)
	{
      new RemarkInputDialog(CreditManageActivity.instance,  MResource.getIdByName(CreditManageActivity.instance, "style", "NewCustomProgressDialog"),"请输入信用卡备注",CreditManageActivity.getRemarksText(activity).getText().toString().trim(), new RemarkInputConfirmCallback(this)).show();
	}
}
