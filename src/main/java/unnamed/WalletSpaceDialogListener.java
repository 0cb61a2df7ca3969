/*
 * Positive button of the low-storage dialog: it closes the dialog and opens the wallet space
 * screen for the SD space type of the last clicked card.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.WalletSpaceActivity;

final class WalletSpaceDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    WalletSpaceDialogListener(CardItemClickHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        WalletSpaceActivity.start(owner.helper.context, owner.selectedCard.getSdSpaceType());
    }

	final CardItemClickHandler owner;
}
