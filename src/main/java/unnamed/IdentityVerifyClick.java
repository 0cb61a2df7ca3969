/*
 * Dialog button listener for the identity verify dialog of CardDetailsClickListener's open action.
 * It holds that listener rather than the activity, and reaches the details activity through the
 * listener's activity field.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.CardDetailsActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

final class IdentityVerifyClick implements DialogInterface.OnClickListener {
    /**
     * The listener must already hold its activity, since onClick reads listener.activity for both
     * the context and the start call.
     */
    IdentityVerifyClick(CardDetailsClickListener listener) {
    	this.listener = listener;
    }

    final CardDetailsClickListener listener;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Sets transfer identity 2, then opens identity verification from the details activity's
        // context, whichever button was pressed.
        MocamApp.getInstance().setTransferIdentity(2);
        CardDetailsActivity.getActivityContext(listener.activity).startActivity(IdentityVerificationActivity.createIntent(CardDetailsActivity.getActivityContext(listener.activity)));
    }
  }
