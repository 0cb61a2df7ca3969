/*
 * Receives progress and completion of the update download. Event 1283 updates or creates the
 * progress dialog. Event 20480 stores the event string in apkMd5, verifies the file, and installs
 * it when this app is in front; otherwise it leaves state 3. Every event is then dispatched to the
 * update listeners, and completion or failure unregisters them all.
 */
package unnamed;

import android.content.Context;

final class UpdateDownloadCallback extends ShowToastTaskHandler {
    final UpdateManager updateManager;

    UpdateDownloadCallback(UpdateManager updateManager, Context context) {
        super(context);
        this.updateManager = updateManager;
    }

    @Override
    public final void onEvent(int what, int arg1, Object obj) {
        // For example, arg1 100 fills the bar and dismisses the dialog but keeps the reference;
        // dismissProgressDialog later clears it.
        if (what == 1283) {                                      // 下载进度通知对话框
            if (updateManager.progressDialog != null) {
                updateManager.progressDialog.setMessage(updateManager.getString(R.string.update_msg_progress_full, arg1));
                updateManager.progressDialog.setProgress(arg1);
                if (arg1 == 100) {
                    updateManager.progressDialog.dismiss();
                }
            } else {
                updateManager.showProgressDialog(arg1);
            }
        } else if (what == 20480) {
            updateManager.updateState = 1;
            updateManager.dismissProgressDialog();
            updateManager.apkMd5 = obj.toString();
            if (updateManager.verifyApk(updateManager.updateInfo)) {
                String versionCode = AppUtils.getTopPackageName(updateManager.context);
                // Compares the foreground package with this app's own package before installing.
                if (updateManager.context.getPackageName().equals(versionCode)) {
                    updateManager.installApk();
                } else {
                    updateManager.updateState = 3;
                }
            }
        }
        updateManager.updateListener.dispatch(context.getPackageName(),
                what, -1, arg1, obj);
        if (what == 20480) {
            updateManager.notifyInstalled();
        }
    }

    @Override
    public final void onFailure(int what, int arg1, Object obj) {
        updateManager.updateState = 1;
        updateManager.dismissProgressDialog();
        updateManager.showFailDialog();
        updateManager.updateListener.dispatchSecondary(context.getPackageName(),
                what, -1, arg1, obj);
        updateManager.notifyInstalled();
    }
}
