/*
 * Opens the bank-card help screen on click, using the stored BankCardsManageActivity both to build
 * the intent and to launch it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageHelpActivity;

public final class BankCardHelpClickListener implements View.OnClickListener {

    final BankCardsManageActivity activity;
	
	public BankCardHelpClickListener(BankCardsManageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = BankCardsManageHelpActivity.createHelpIntent(this.activity);
        // No result is awaited here, unlike BankCardSettingClickListener, which starts its screen
        // for a result.
        this.activity.startActivity(intent);
	}
}
