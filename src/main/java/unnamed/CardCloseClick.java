/*
 * Dialog button listener that adds the card to favorites only if it is not one yet, then dismisses
 * the dialog; an existing favorite is left unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.CardDetailsActivity;

public final class CardCloseClick implements DialogInterface.OnClickListener {
  public CardCloseClick(CardDetailsActivity activity) {
  	this.activity = activity;
  }
  
  
	final CardDetailsActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!CardDetailsActivity.isFavoriteFlag(activity)) CardDetailsActivity.addFavorite(activity);
		dialog.dismiss();
	}
}
