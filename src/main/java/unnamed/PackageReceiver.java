package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PackageReceiver extends BroadcastReceiver
{

    PackageReceiver(DownloadManager downloadmanager)
    {
        manager = downloadmanager;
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
                String s1 = intent.getDataString().substring(8);
                AppInfo3 appinfo3_1 = manager.findCompletedTask(s1);
                if(appinfo3_1 != null)
                {
                    appinfo3_1.setAppStatus(0);
                    appinfo3_1.setProgressPercent(0);
                    AppDao.updateProgress(manager.context, appinfo3_1.getAppId(), 0, 0);
                }
            }
        } else
        {
            String s = intent.getDataString().substring(8);
            AppInfo3 appinfo3 = manager.findCompletedTask(s);
            // Packages whose aid matches no completed task are ignored.
            if(appinfo3 != null)
            {
                new java.io.File(PackageUtils.getApkDir(manager.context), Sha1Util.sha1Hex(appinfo3.getClientInfo().getClientLoadUrl())).delete();
                appinfo3.setAppStatus(5);
                AppDao.updateStatus(manager.context, appinfo3.getAppId(), 5);
            }
        }
    }

    final DownloadManager manager;
}
