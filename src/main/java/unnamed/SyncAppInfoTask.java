/*
 * Merges one page of the server's downloaded-application list into the local downloaded-app table.
 * handleResult reads every stored row first. If none are stored, it inserts the server list as
 * parsed. Otherwise it indexes both lists by app id, replaces each server app's row while carrying
 * over any local status and progress, and deletes local apps the server did not list unless their
 * status keeps them. It ends by posting message 25088 with the server's PageNumber.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SyncAppInfoTask extends ProtocolTask {
    private int category;
    private int pageIndex;
    /**
     * Local rows keyed by app id; if an id appears twice, the last row read wins.
     */
    private HashMap localAppInfoMap;
    /**
     * Server apps keyed by app id. It is only used to find local apps that the server no longer
     * lists.
     */
    private HashMap remoteAppInfoMap;

    private SyncAppInfoTask(final Context context, final TaskScheduler scheduler) {
        super(context, scheduler, 98);
        this.localAppInfoMap = new HashMap();
        this.remoteAppInfoMap = new HashMap();
    }

    public static SyncAppInfoTask create(final Context context, final TaskScheduler scheduler, final int category, final int pageIndex) {
        final SyncAppInfoTask syncAppInfoTask = new SyncAppInfoTask(context, scheduler);
        syncAppInfoTask.category = category;
        syncAppInfoTask.pageIndex = pageIndex;
        return syncAppInfoTask;
    }

    @Override
    public final boolean handleResult(final int execStatus, final XmlNode xmlNode) {
        final int pageNumber = XmlUtils.getInt(xmlNode, "PageNumber");
        final List list = XmlUtils.getList(xmlNode.getChildByName("AppInfoList"), "AppInfo", AppInfo3.class);
        final Context context = this.context;
        final List syncApps = new ArrayList<>();
        final Cursor cursor = context.getContentResolver().query(MocamProvider.DOWNLOAD_APP_URI, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    syncApps.add(AppInfo3.fromCursor(cursor));
                }
            }
            cursor.close();
        }
        if (syncApps.size() == 0) {
            // With an empty table the server list is stored as parsed, without the status-0 and
            // progress-0 reset that the merge below gives to new apps.
            AppDao.insertAll(this.context, list);
        }
        else {
            for (int i = 0; i < syncApps.size(); ++i) {
                final AppInfo3 appInfo = (AppInfo3)syncApps.get(i);
                this.localAppInfoMap.put(appInfo.getAppId(), appInfo);
            }
            for (int j = 0; j < list.size(); ++j) {
                final AppInfo3 remoteApp = (AppInfo3)list.get(j);
                this.remoteAppInfoMap.put(remoteApp.getAppId(), remoteApp);
            }
            // Remote apps keep the local status and progress when already known.
            for (int k = 0; k < list.size(); ++k) {
                final AppInfo3 remoteApp = (AppInfo3)list.get(k);
                if (this.localAppInfoMap.containsKey(remoteApp.getAppId())) {
                    final AppInfo3 localApp = (AppInfo3)this.localAppInfoMap.get(remoteApp.getAppId());
                    remoteApp.setAppStatus(localApp.getAppStatus());
                    remoteApp.setProgressPercent(localApp.getProgressPercent());
                    // Deleting before inserting replaces the stored row, so fresh server fields
                    // win except for the two copied local values.
                    AppDao.deleteByAppAid(this.context, remoteApp.getAppId());
                    AppDao.insert(this.context, remoteApp);
                }
                else {
                    // Apps new to the device start at status 0 and 0 percent progress.
                    remoteApp.setAppStatus(0);
                    remoteApp.setProgressPercent(0);
                    AppDao.insert(this.context, remoteApp);
                }
            }
            // Local apps missing remotely are kept only in statuses other than 0, 6 and 7.
            for (int l = 0; l < syncApps.size(); ++l) {
                final AppInfo3 localApp = (AppInfo3)syncApps.get(l);
                if (!this.remoteAppInfoMap.containsKey(localApp.getAppId())) {
                    // The row is always deleted and reinserted only for kept statuses. For
                    // example, status 3 is written back, while status 6 is dropped.
                    AppDao.deleteByAppAid(this.context, localApp.getAppId());
                    if (localApp.getAppStatus() != 0) {
                        if (localApp.getAppStatus() != 6 && localApp.getAppStatus() != 7) {
                            AppDao.insert(this.context, localApp);
                        }
                    }
                }
            }
        }
        this.postMessage(25088, pageNumber);
        return false;
    }

    @Override
    public final void onTask() {
        // Uses the home province and city settings, not the plain province and city read by
        // GetAppListTask.
        this.submitRequest(MocamProtocol.getInstance(this.context).queryDownloadedApplications(this.pageIndex, this.category, MocamSettings.getInstance(this.context).getHomeProvince(), MocamSettings.getInstance(this.context).getHomeCity()));
    }
}
