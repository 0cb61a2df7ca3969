package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WalletSpaceActivity;

final class GoToSpaceListener implements DialogInterface.OnClickListener {

	final CardOperationClickListener parent;

	GoToSpaceListener(CardOperationClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Closes the dialog before opening the space screen, passing the card's getSdSpaceType
		// value.
		dialog.dismiss();
		WalletSpaceActivity.start(parent.adapter.context,
				parent.item.getSdSpaceType());
	}
}
