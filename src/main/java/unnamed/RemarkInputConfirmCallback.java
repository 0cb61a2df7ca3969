/*
 * Applies the remark dialog's text to CreditManageActivity: save is enabled only if the text
 * differs from the stored remark, then the remark and its view are updated and the dialog closes.
 */
package unnamed;

import com.pelvotix.credit_card.activity.CreditManageActivity;

final class RemarkInputConfirmCallback implements RemarkConfirmCallback {
   final RemarkInputClickListener owner;
   RemarkInputConfirmCallback(RemarkInputClickListener owner){
      this.owner = owner;
   }
	@Override
	public void onRemarkConfirm(RemarkInputDialog dialog, String resultText)
	{
        // This comparison must come before setRemarks, or the old value is gone.
        if(!resultText.equals(CreditManageActivity.getRemarks(owner.activity))){
          CreditManageActivity.getSaveButton(owner.activity).setEnabled(true);
        }
        CreditManageActivity.setRemarks(owner.activity,resultText);
        CreditManageActivity.getRemarksText(owner.activity).setText(CreditManageActivity.getRemarks(owner.activity));
        dialog.dismiss();
	}

}
