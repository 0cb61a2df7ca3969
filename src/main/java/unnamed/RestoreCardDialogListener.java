/*
 * Positive button of the large-download dialog: it starts the download of the card last clicked in
 * CardItemClickHandler, then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class RestoreCardDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    RestoreCardDialogListener(CardItemClickHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CardItemHelper.startDownload(owner.helper, owner.selectedCard);
        dialog.dismiss();
    }

	final CardItemClickHandler owner;
}
