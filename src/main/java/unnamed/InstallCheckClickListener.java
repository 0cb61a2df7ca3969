/*
 * Negative button of showDownloadConfirmDialog. With a forced update it does nothing. Otherwise it
 * launches the client through launchRemoteApp only when showForceUpdateDialog shows no identity
 * prompt.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class InstallCheckClickListener implements DialogInterface.OnClickListener {
    final boolean checkUpdate;
    final Context context;
    final AppInfo3 item;

    InstallCheckClickListener(boolean checkUpdate, Context context, AppInfo3 item) {
        this.checkUpdate = checkUpdate;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Because of short-circuiting, showForceUpdateDialog runs only when the update is not
        // forced.
        if (!this.checkUpdate && !CommonUtil2.showForceUpdateDialog(context, this.item)) {
            CommonUtil2.launchRemoteApp(this.context, this.item);
        }
    }
}
