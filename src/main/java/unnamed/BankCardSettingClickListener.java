/*
 * Opens the main-card setting screen on click and waits for its result, using request code 1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.MainBankCardSettingActivity;

public final class BankCardSettingClickListener implements View.OnClickListener {

	final BankCardsManageActivity activity;
	
	public BankCardSettingClickListener(BankCardsManageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
        Context pelvotixActivity = BankCardsManageActivity.getActivityContext(activity);
		Intent intent = MainBankCardSettingActivity.createIntent(pelvotixActivity);
		// The result comes back to BankCardsManageActivity; MainBankCardSettingFinishTask returns
		// RESULT_OK with a "set_main_card" extra after a successful change.
		activity.startActivityForResult(intent, 1);
	}
}
