package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.CardDetailsActivity;
import com.cmcc.wallet.mocam.activity.WalletSpaceActivity;

public final class CardSpaceConfirmClick implements DialogInterface.OnClickListener {
	final CardDetailsActivity activity;
  public CardSpaceConfirmClick(CardDetailsActivity activity) {
  	this.activity = activity;
  }
  
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismisses the dialog, then opens the wallet space screen with the space type of the
		// app's security domain.
		dialog.dismiss();
		WalletSpaceActivity.start(CardDetailsActivity.getActivityContext(activity), CardDetailsActivity.getAppInfo(activity).getSdSpaceType());
	}
}
