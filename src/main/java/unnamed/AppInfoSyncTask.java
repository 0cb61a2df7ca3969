/*
 * Fetches one application's details from the server and stores them through the content provider,
 * in one of two modes fixed by the task code that the factory methods set. onTask builds a request
 * for the stored id. handleResult parses the AppInfo child of the reply and updates the matching
 * row by appAID, inserting a new row when no row changed. Mode 16 writes to the app table with a
 * timestamp and posts a bare message. Mode 100 writes to the downloaded-app table and posts a
 * colon-joined summary string.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wallet.mocam.database.MocamProvider;

public final class AppInfoSyncTask extends ProtocolTask {
    /**
     * Request id for mode 16; createForComment leaves it null.
     */
    private String appAid;
    /**
     * Request id for mode 100; createForApp leaves it null.
     */
    private String commentAppId;

    /**
     * Private, so each task comes from a factory, and each factory sets just one of the two id
     * fields.
     */
    private AppInfoSyncTask(final Context context, final TaskScheduler scheduler, final int taskCode) {
        super(context, scheduler, taskCode);
        this.appAid = null;
        this.commentAppId = null;
    }

    public static AppInfoSyncTask createForApp(final Context context, final TaskScheduler scheduler, final String appAid) {
        final AppInfoSyncTask appInfoSyncTask = new AppInfoSyncTask(context, scheduler, 16);
        appInfoSyncTask.appAid = appAid;
        return appInfoSyncTask;
    }

    public static AppInfoSyncTask createForComment(final Context context, final TaskScheduler scheduler, final String commentAppId) {
        final AppInfoSyncTask appInfoSyncTask = new AppInfoSyncTask(context, scheduler, 100);
        appInfoSyncTask.commentAppId = commentAppId;
        return appInfoSyncTask;
    }

    @Override
    public final boolean handleResult(final int what, final XmlNode xmlNode) {
        // The task code picks both the reply class and the target table. Codes other than 16 and
        // 100 return true without doing any work.
        switch (this.getTaskCode()) {
            case 16: {
                final AppInfo appInfo = (AppInfo) XmlUtils.parseFromNode(xmlNode.getChildByName("AppInfo"), AppInfo.class);
                final long currentTimeMillis = System.currentTimeMillis();
                final Context context = this.context;
                final ContentValues contentValues = new ContentValues();
                contentValues.put("appInfo", XmlWriter.toXml(appInfo));
                contentValues.put("lastUpdateTime", currentTimeMillis);
                contentValues.put("packagename", appInfo.getClientPackageName());
                // update returns the number of rows changed, so 0 means the app is not stored yet.
                // A new row is then inserted with status -1 and the same timestamp as the update
                // attempt.
                if (context.getContentResolver().update(MocamProvider.APP_URI, contentValues, "appAID=?", new String[] { appInfo.getAppAid() }) <= 0) {
                    appInfo.setStatus(-1);
                    MocamDao.insertAppWithUpdateTime(this.context, appInfo, currentTimeMillis);
                }
                this.postMessage(4096);
                return true;
            }
            case 100: {
                final AppInfo3 appInfo = (AppInfo3) XmlUtils.parseFromNode(xmlNode.getChildByName("AppInfo"), AppInfo3.class);
                Logger2.error("GetCommentListTask", "appinfo:" + appInfo.getAppId());
                final String appId = appInfo.getAppId();
                String result;
                // A null or empty app id skips the database write, and the result then starts with
                // an empty id. For example, client id 7 with remark "x" gives ":7:x", and an empty
                // remark gives ":7: ".
                if (appId != null && !appId.equals("")) {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("appInfo", XmlWriter.toXml(appInfo));
                    final int update = this.context.getContentResolver().update(MocamProvider.DOWNLOAD_APP_URI, contentValues, "appAID=?", new String[] { appInfo.getAppId() });
                    if (update <= 0) {
                        appInfo.setAppStatus(0);
                        AppDao.insert(this.context, appInfo);
                    }
                    Logger2.error("GetCommentListTask", "改吧" + update);
                    // For example, app id "A1" with client id 7 gives "A1:7".
                    result = appId + ":" + appInfo.getClientInfo().getClientId();
                }
                else if (!TextUtils.isEmpty(appInfo.getClientInfo().getRemark())) {
                    result = ":" + appInfo.getClientInfo().getClientId() + ":" + appInfo.getClientInfo().getRemark();
                }
                else {
                    result = ":" + appInfo.getClientInfo().getClientId() + ": ";
                }
                // as data: postMessage(int, String) reports a failure
                this.postMessage(4096, (Object) result);
                return true;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final void onTask() {
        switch (this.getTaskCode()) {
            case 16: {
                this.submitRequest(MocamProtocol.getInstance(this.context).getApplicationInformation(MocamProtocol.commandIdB, this.appAid));
                break;
            }
            case 100: {
                // Mode 100 passes the literal command id 100015, while mode 16 passes the shared
                // protocol constant.
                this.submitRequest(MocamProtocol.getInstance(this.context).getApplicationInformation(100015L, this.commentAppId));
                break;
            }
            default:
                break;
        }
    }
}
