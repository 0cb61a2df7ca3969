/*
 * Confirming button of the identity prompt: it records which service entry asked for verification
 * as a transfer identity code, then opens the identity verification screen. The codes are service
 * 1, cash 2, app 3, gift 4, card 5 and prepaid 6; a label matching none of these sets no code but
 * still opens verification.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

final class ServiceMenuDialogListener implements DialogInterface.OnClickListener {
    ServiceMenuDialogListener(ServiceMenuClickListener outerClickListener) {
        this.outer = outerClickListener;
    }

    final ServiceMenuClickListener outer;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // outer.outer is the fragment reached through the click listener, and the label is
        // compared with the same resources that the listener uses.
        if (this.outer.outer.activityContext.getString(R.string.service).equals(this.outer.label)) {
            MocamApp.getInstance().setTransferIdentity(1);
        } else if (this.outer.outer.activityContext.getString(R.string.cash).equals(this.outer.label)) {
            MocamApp.getInstance().setTransferIdentity(2);
        } else if (this.outer.outer.activityContext.getString(R.string.app).equals(this.outer.label)) {
            MocamApp.getInstance().setTransferIdentity(3);
        } else if (this.outer.outer.activityContext.getString(R.string.gift).equals(this.outer.label)) {
            MocamApp.getInstance().setTransferIdentity(4);
        } else if (this.outer.outer.activityContext.getString(R.string.card).equals(this.outer.label)) {
            MocamApp.getInstance().setTransferIdentity(5);
        } else if (this.outer.outer.activityContext.getString(R.string.prepaid).equals(this.outer.label)) {
            MocamApp.getInstance().setTransferIdentity(6);
        }
        this.outer.outer.startActivity(IdentityVerificationActivity.createIntent(this.outer.outer.activityContext));
    }
}
