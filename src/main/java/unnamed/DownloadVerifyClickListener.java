/*
 * Positive button of showDownloadConfirmDialog. It starts downloading the item through the app's
 * download manager, passing null and false, then opens RemoteAppDetailActivity for the item's app
 * id.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.RemoteAppDetailActivity;

final class DownloadVerifyClickListener implements DialogInterface.OnClickListener {
    final MocamApp app;
    final AppInfo3 item;
    final Context context;

    DownloadVerifyClickListener(MocamApp app, AppInfo3 item, Context context) {
        this.app = app;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.app.getDownloadManager().startDownload(this.item, null, false);
        Logger2.error("CommonUtil", "目前已下载  准备验证MD5");
        RemoteAppDetailActivity.start(this.context, this.item.getAppId());

    }
}
