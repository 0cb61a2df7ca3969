/*
 * Handles the reply to the SMS code request for a card. On success with action 61443, it splits
 * the reply into a journal number and an optional agreement code. It stores the journal number on
 * the activity and in MocamSettings, puts the agreement code on the activity's bank card, and
 * shows a toast naming the card number it was given. On failure it resets the countdown so the
 * send button works again, dismisses the progress dialog and reports the error.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

public final class AddCardSmsHandler extends ShowToastTaskHandler {

	final AddBankCardDetailInfoActivity activity;
	/**
	 * Inserted into the fetch_sms_ok toast text.
	 */
	final String maskedCardNo;
	
	public AddCardSmsHandler(AddBankCardDetailInfoActivity parent, Context context, String cardNo) {
		super(context);
		activity = parent;
		maskedCardNo = cardNo;
	}

	@Override
	public final void onSuccess(int action, int what, Object object) {
		Logger2.debug(AddBankCardDetailInfoActivity.getTag(),"Success");
		Logger2.debug(AddBankCardDetailInfoActivity.getTag(),action+":"+what+":"+object);
		if (action == 61443) {
			String reply = (String)object;
			// For the reply "123:ABC", index is 3, so the journal number is "123" and the
			// agreement code "ABC"; a colon at position 0 gives index 0, and then the whole reply
			// is taken as the journal number.
			int index=reply.indexOf(":");
			// the reply is "<smsJrnNo>:<agreement code>" or only the journal number
			if(index>0){
				activity.bankNo=reply.substring(0,index);
				Logger2.debug(AddBankCardDetailInfoActivity.getTag(),"smsJrnNo"+activity.bankNo);
				MocamSettings.getInstance(context).setSmsJournalNo(activity.bankNo);
				activity.bankCard.setBankAgreementCode(reply.substring(index+1));
			}else{
				activity.bankNo=(String)object;
				MocamSettings.getInstance(context).setSmsJournalNo(activity.bankNo);
				Logger2.debug(AddBankCardDetailInfoActivity.getTag(),"smsJrnNo"+activity.bankNo);
			}
			Toast.makeText(activity,
					activity.getString(R.string.fetch_sms_ok, maskedCardNo), Toast.LENGTH_SHORT)
					.show();
			// The base class's onSuccess is reached only for action 61443.
			super.onSuccess(action, what, object);
		}
	}

	@Override
	public final void onFailure(int action, int errorCode, Object obj) {
		// Reset first, so the send button is usable again whatever the failure.
		AddBankCardDetailInfoActivity.getCountdownTimer(activity).resetCountdown();
		Logger2.debug(AddBankCardDetailInfoActivity.getTag(),"FAIL");
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		
		if (action == 900006) {
			DialogFactory.showTitledDialog(context, R.string.title_tips,
					(String)obj, activity.getString(R.string.app_confirm_btn), null);
		} else {
			super.onFailure(action, errorCode, obj);
		}
	}

}
