/*
 * Dialog button handler that dismisses the dialog first and then asks the application, reached
 * through the update manager, to restart.
 */
package unnamed;

import android.content.DialogInterface;

final class RestartClickListener implements DialogInterface.OnClickListener {
    final UpdateManager updateManager;

    RestartClickListener(UpdateManager updateManager) {
        this.updateManager = updateManager;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateManager.getApp().restartApp();
    }
}
