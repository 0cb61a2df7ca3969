/*
 * Handles the positive button of the cancel dialog, for the card captured when the dialog was
 * built.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

final class InstallConfirmListener implements android.content.DialogInterface.OnClickListener {

	final CardInstallFragment fragment;
	final AppInfo card;

	InstallConfirmListener(CardInstallFragment cardinstallfragment, AppInfo cardinfo)
    {
        fragment = cardinstallfragment;
        card = cardinfo;
    }

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		// A card in STATUS_NORMAL is not cancelled and only gets the toast also used when
		// cancelInstall fails; any other status goes to cancelInstall.
		if (card.getStatus() == AppInfo.STATUS_NORMAL) {
			Toast.makeText(fragment.getActivity(), R.string.card_details_string_17, Toast.LENGTH_LONG).show();
		} else {
			fragment.cancelInstall(card);
		}
	}
}
