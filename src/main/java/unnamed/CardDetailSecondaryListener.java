/*
 * Second dialog button handler of a BankCardDeleteClickListener host; like
 * CardDetailPrimaryListener, it launches password verification for the detail activity's bankCard.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.pelvotix.BankCardDetailActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.VerifyPayPasswordActivity;

final class CardDetailSecondaryListener implements DialogInterface.OnClickListener {

	final BankCardDeleteClickListener host;

    CardDetailSecondaryListener(BankCardDeleteClickListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Differs from the primary listener only in using getHandlerContext instead of
        // getListenerContext to build the intent.
        host.activity.startActivity(
            VerifyPayPasswordActivity.createIntentWithBank(
                BankCardDetailActivity.getHandlerContext(host.activity), 
                host.activity.bankCard
            )
        );
    }
}
