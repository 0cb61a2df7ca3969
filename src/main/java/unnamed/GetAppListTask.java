/*
 * Fetches one page of the application list, filtered by the stored card type and by the current
 * province and city, and stores it in the app table under install area 4. Loading page 1 first
 * posts message 769 and clears the area-4 apps, so later pages append to a fresh list. After the
 * bulk insert it posts message 768 with the server's PageNumber, then posts an EventBus event that
 * carries a null string.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.cmcc.wallet.mocam.database.MocamProvider;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class GetAppListTask extends ProtocolTask {
    /**
     * Built in onTask from the card type; it stays null when no card type is stored.
     */
    String classifyFilter;
    int pageSize;
    int pageIndex;

    private GetAppListTask(final Context context, final TaskScheduler scheduler) {
        super(context, scheduler, 3);
    }

    public static GetAppListTask create(final Context context, final TaskScheduler scheduler, final int pageIndex, final int pageSize) {
        final GetAppListTask getAppListTask = new GetAppListTask(context, scheduler);
        getAppListTask.pageIndex = pageIndex;
        getAppListTask.pageSize = pageSize;
        return getAppListTask;
    }

    @Override
    public final boolean handleResult(final int n, final XmlNode xmlNode) {
        final int pageNumber = XmlUtils.getInt(xmlNode, "PageNumber");
        final List<AppInfo> list = (List<AppInfo>) XmlUtils.getList(xmlNode.getChildByName("AppInfoList"), "AppInfo", AppInfo.class);
        for (final AppInfo appInfo : list) {
            // After this loop every non-null app has status -1 before it is stored.
            if (appInfo != null && appInfo.getStatus() != -1) {
                appInfo.setStatus(-1);
            }
        }

        // The first page replaces the cached list.
        if (this.pageIndex == 1) {
            this.postMessage(769);
            MocamDao.clearArea4Apps(this.context);
        }
        final Context context = this.context;
        final int installArea = 4;
        if (list != null) {
            if (list.size() != 0) {
                final ContentValues[] array = new ContentValues[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    array[i] = new ContentValues();
                    final AppInfo app = list.get(i);
                    // Every row is tagged with install area 4, the same area that page 1 clears.
                    MocamDao.fillAppValues(array[i], app, installArea);
                }
                context.getContentResolver().bulkInsert(MocamProvider.APP_URI, array);
            }
        }
        this.postMessage(768, pageNumber);
        EventBus.getDefault().post(new StringHolder((String) null));
        return true;
    }

    @Override
    public final void onTask() {
        final int province = MocamSettings.getInstance(this.context).getProvince();
        final int city = MocamSettings.getInstance(this.context).getCity();
        // The province is zero-padded to two digits, so 5 becomes "05"; the city is passed as a
        // plain int.
        final String format = String.format("%02d", province);
        final String cardType = MocamSettings.getInstance(this.context).getCardType();
        if (cardType != null) {
            // The filter is a key=value string, so card type "3" gives "AppClassifyID=3".
            this.classifyFilter = "AppClassifyID=" + cardType;
        }
        this.submitRequest(MocamProtocol.getInstance(this.context).queryApplicationList(MocamProtocol.commandIdA, this.classifyFilter, this.pageSize, this.pageIndex, format, city));
    }
}
