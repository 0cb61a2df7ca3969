/*
 * Handles a tap on delete in the bank card detail screen by showing a confirmation dialog. The
 * dialog's text, buttons and listener depend on whether the card's security flag is "1". Each
 * listener is given this object, so it can reach the activity and card number held here.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.BankCardDetailActivity;

public final class BankCardDeleteClickListener implements View.OnClickListener {

	final BankCardDetailActivity activity;
	final String cardNumber;
	
	public BankCardDeleteClickListener(BankCardDetailActivity parent, String cardNo) {
		activity  = parent;
		cardNumber  = cardNo;
	}

	@Override
	public final void onClick(View v) {
		// Putting the literal first sends a null security flag to the ordinary branch. For secure
		// cards, the text uses the bank name and the bank card's own number, and the positive
		// button reads tips_i_know. Otherwise the text uses the number passed to the constructor,
		// with a confirm button.
		if("1".equals(activity.bankCard.getIsSecurity())){
			String tips = String.format(BankCardDetailActivity.getActivityContext(activity).getString(R.string.msg_sec_delete_card_tips),activity.bankCard.getBankName(), activity.bankCard.getCardNo());
			DialogFactory.showMessageDialog(BankCardDetailActivity.getCallbackContext(activity), -1,
					activity.getString(R.string.title_tips), tips,
					activity.getString(R.string.tips_i_know),
					activity.getString(R.string.btn_cancel), new CardDetailPrimaryListener(this), null);
		}else{
		DialogFactory.showMessageDialog(BankCardDetailActivity.getDialogContext(activity), -1,
				activity.getString(R.string.title_tips), String.format(
						activity.getString(R.string.delete_bank_card_tip),
						cardNumber), activity
						.getString(R.string.app_confirm_btn), activity
						.getString(R.string.btn_cancel), new CardDetailSecondaryListener(this), null);
		}
	}

}
