/*
 * Confirm handler for the update dialogs. It suspends any local app install in progress, cancels
 * this app's own notification, and marks the update as downloading. It shows a progress dialog at
 * 0 unless the URL is already downloaded, then starts the download query with
 * UpdateDownloadCallback bound to the current top activity.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateManager updateManager;

    UpdateConfirmListener(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LocalAppMgr cardInstaller = updateManager.getApp().getLocalAppMgr();
        if (cardInstaller.hasInstallingApp()) {
            cardInstaller.suspendApp(cardInstaller.getAppInfo(cardInstaller.getInstallingAid()));
        }
        updateManager.getApp().getNotificationManager().cancelNotification(updateManager.context.getPackageName());

        // While the state is 2, HomeCheckTask re-posts the update notification.
        updateManager.updateState = 2;
        String downloadUrl = updateManager.updateInfo.getDownloadUrl();
        if (!DownloadRunnable.isDownloaded(updateManager.context, downloadUrl)) {
            updateManager.showProgressDialog(0);
        }
        MocamServiceConnection pluginManager = updateManager.getApp().getMocamService();
        pluginManager.queryCardByName(updateManager.updateInfo.getDownloadUrl(),
                new UpdateDownloadCallback(updateManager, updateManager.getApp().getTopActivity()));
    }
}
