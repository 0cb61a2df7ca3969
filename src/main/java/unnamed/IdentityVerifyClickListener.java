/*
 * Handles the dialog button offered when the e-voucher card is tapped without verified user info.
 * It sets the app's transfer identity to 2 and opens the identity verification screen from the
 * click listener's context.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

/**
 * Dialog上对进行身份验证的Click点击监听器
 */
final class IdentityVerifyClickListener implements DialogInterface.OnClickListener {

	final CardClickListener2 owner;

	IdentityVerifyClickListener(final CardClickListener2 self) {
		this.owner = self;
	}

	/**
	 * 点击进行身份验证后进入身份验证流程
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MocamApp.getInstance().setTransferIdentity(2);
		this.owner.context.startActivity(IdentityVerificationActivity.createIntent(this.owner.context));
	}
}
