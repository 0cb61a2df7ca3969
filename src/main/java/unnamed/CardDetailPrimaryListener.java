/*
 * Dialog button handler that, through its BankCardDeleteClickListener host, starts password
 * verification for the detail activity's bankCard.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.BankCardDetailActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

final class CardDetailPrimaryListener implements DialogInterface.OnClickListener {
	
	final BankCardDeleteClickListener host;
	
	CardDetailPrimaryListener(BankCardDeleteClickListener host) {
		this.host = host;
	}
	
	@Override
    public final void onClick(DialogInterface dialog, int which) {
        // bankCard is read when the button is pressed, not when the dialog is built.
        host.activity.startActivity(VerifyPayPasswordActivity.createIntentWithBank(
            BankCardDetailActivity.getListenerContext(host.activity), host.activity.bankCard
        ));
    }
}
