/*
 * Opens the add-card-number screen when the bound view is clicked, starting it from the stored
 * BankCardsManageActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.pelvotix.AddBankCardNumberActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageActivity;

public final class AddBankCardClickListener3 implements View.OnClickListener {
	
	final BankCardsManageActivity activity;
	
    public AddBankCardClickListener3(BankCardsManageActivity activity){
    	this.activity = activity;
    }
	
	@Override
	public final void onClick(View view) {
		Context context = BankCardsManageActivity.getHostContext(activity);
        // Passes 0 as the second argument; IdentityVerificationResponseCallback opens the same
        // screen with 1.
        Intent bankCardIntent = AddBankCardNumberActivity.newIntent(context, 0);
        activity.startActivity(bankCardIntent);
	}
}
