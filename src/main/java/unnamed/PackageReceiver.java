package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PackageReceiver extends BroadcastReceiver
{

    PackageReceiver(DownloadManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Added or replaced packages set a completed task to 5 and delete its cached apk (named by
        // the SHA-1 of its URL, as ClientInfo.isApkCached reads it); removal resets status and
        // progress to 0.
        if(!"android.intent.action.PACKAGE_ADDED".equals(intent.getAction()) && !"android.intent.action.PACKAGE_REPLACED".equals(intent.getAction()))
        {
            if("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction()))
            {
                // strip the "package:" prefix
                String packageName = intent.getDataString().substring(8);
                AppInfo3 app = manager.findCompletedTask(packageName);
                if(app != null)
                {
                    app.setAppStatus(0);
                    app.setProgressPercent(0);
                    AppDao.updateProgress(manager.context, app.getAppId(), 0, 0);
                }
            }
        } else
        {
            String packageName = intent.getDataString().substring(8);
            AppInfo3 app = manager.findCompletedTask(packageName);
            // Packages whose aid matches no completed task are ignored.
            if(app != null)
            {
                new java.io.File(PackageUtils.getApkDir(manager.context), Sha1Util.sha1Hex(app.getClientInfo().getClientLoadUrl())).delete();
                app.setAppStatus(5);
                AppDao.updateStatus(manager.context, app.getAppId(), 5);
            }
        }
    }

    final DownloadManager manager;
}
