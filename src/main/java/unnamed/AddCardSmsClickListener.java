/*
 * Handles a tap on the send-SMS button. Once the input passes validation, it clears the stored
 * journal number, re-registers the SMS observer and sends the code request. It also clears the
 * fetched code and the code field, so no state from an earlier request remains.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class AddCardSmsClickListener implements View.OnClickListener {

	final AddBankCardDetailInfoActivity activity;
	
	public AddCardSmsClickListener(AddBankCardDetailInfoActivity parent) {
		activity = parent;
	}

	@Override
	public final void onClick(View v) {
		if (AddBankCardDetailInfoActivity.validateInput(activity)) {

			MocamSettings.getInstance(AddBankCardDetailInfoActivity.getActivityContext(activity)).setSmsJournalNo(null);
			Logger2.debug(AddBankCardDetailInfoActivity.getTag(), "smsJrnNo click"+activity.bankNo);
			// Release comes before register, so repeated taps leave a single observer registered.
			AddBankCardDetailInfoActivity.releaseSmsObserver(activity);
			AddBankCardDetailInfoActivity.registerSmsObserver(activity);
			AddBankCardDetailInfoActivity.requestSmsCode(activity);
			activity.listeningSms=true;
			// Static field, so it is cleared for every listener at once; the code field is then
			// emptied as well.
			SmsCodeFetcher.verifyCode=null;
			if(AddBankCardDetailInfoActivity.getVerifyCodeEdit(activity).getText().toString()!=null)
				AddBankCardDetailInfoActivity.getVerifyCodeEdit(activity).setText("");
	
		}
	}

}
