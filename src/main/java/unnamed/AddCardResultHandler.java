/*
 * Handles the reply to the bind-card request. On success with action 61444, it posts a CardEvent
 * on the default EventBus and shows a toast chosen by addBankFor. It then dismisses the progress
 * dialog and either closes the add-card activities, when the stored user info is "1", or asks the
 * activity for identity info. On failure it dismisses the dialog and, for action 900006, shows the
 * server's message in a dialog; other failures go to the base class.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardDetailInfoActivity;

import de.greenrobot.event.EventBus;

public final class AddCardResultHandler extends ShowToastTaskHandler {

	final AddBankCardDetailInfoActivity activity;
	
	public AddCardResultHandler(AddBankCardDetailInfoActivity parent, Context context) {
		super(context);
		activity = parent;
	}

	@Override
	public final void onSuccess(int action, int what, Object obj) {
		if (action == 61444) {
			EventBus.getDefault().post(new CardEvent());
			// addBankFor 1 picks the variant success message; any other value uses the plain one.
			if(activity.addBankFor == 1){
				Toast.makeText(context, R.string.bank_card_succ_wysh, Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(context, R.string.bank_card_succ, Toast.LENGTH_SHORT).show();
			}
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}							
			String userInfo=MocamSettings.getInstance(context).getPelvotixUserInfo();
			// Returning here skips requestIdentityInfo; a null user info fails the check and goes
			// on to the identity request.
			if(userInfo !=null && userInfo.equals("1")){
				Logger2.debug(AddBankCardDetailInfoActivity.getTag(),"finishAddBankCardActivity");
				activity.getMocamApp().finishAddCardActivities();
				return ;
			}
	
			activity.requestIdentityInfo();
		}
	}

	@Override
	public final void onFailure(int action, int errorCode, Object obj) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		// For action 900006, obj is cast to String and shown as the dialog text, so that reply
		// must carry a String.
		if (action == 900006) {
			DialogFactory.showTitledDialog(context, R.string.title_tips,
					(String)obj, activity.getString(R.string.app_confirm_btn), null);
		} else {
			super.onFailure(action, errorCode, obj);
		}
	}

}
