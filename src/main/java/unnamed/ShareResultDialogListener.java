package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cmcc.wallet.mocam.MocamApp;

/**
 * Negative button of the large download dialog.
 */
final class ShareResultDialogListener  implements android.content.DialogInterface.OnClickListener
{


    ShareResultDialogListener(CardItemClickHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // A card that is already pending is not queued again. Otherwise the result of
        // restoreApp (which marks it pending) picks the toast. The dialog closes either way.
        if(!owner.helper.downloadConfirmed)
        {
            CardItemHelper carditemhelper = owner.helper;
            AppInfo appinfo = owner.selectedCard;
            if(((MocamApp)carditemhelper.context.getApplicationContext()).getLocalAppMgr().restoreApp(appinfo))
                Toast.makeText(carditemhelper.context, R.string.card_details_string_44, Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(carditemhelper.context, R.string.card_details_string_45, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
	
	final CardItemClickHandler owner;
}
