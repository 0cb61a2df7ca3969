package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WalletSpaceActivity;

final class GoToSpaceListener implements DialogInterface.OnClickListener {

	final CardOperationClickListener parent;

	GoToSpaceListener(CardOperationClickListener paramCardOperationClickListener) {
		parent = paramCardOperationClickListener;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Closes the dialog before opening the space screen, passing the card's getSdSpaceType
		// value.
		paramDialogInterface.dismiss();
		WalletSpaceActivity.start(parent.adapter.context,
				parent.item.getSdSpaceType());
	}
}
