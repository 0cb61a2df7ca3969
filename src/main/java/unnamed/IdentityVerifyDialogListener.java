package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;

final class IdentityVerifyDialogListener
    implements android.content.DialogInterface.OnClickListener
{


    IdentityVerifyDialogListener(CardItemClickHandler carditemclickhandler)
    {
        owner = carditemclickhandler;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The transfer identity is set to 2 before the verification activity starts. This listener does
        // not dismiss the dialog.
        MocamApp.getInstance().setTransferIdentity(2);
        owner.helper.context.startActivity(IdentityVerificationActivity.createIntent(owner.helper.context));
    }
	
	final CardItemClickHandler owner;
}
