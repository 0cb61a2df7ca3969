/*
 * Handles the end of an external app list refresh. On success it stores the update time, ends the
 * refresh and jumps to the top. It then reloads all rows from ExternalAppDao and either hands them
 * to the adapter or, when there are none, shows the loading view in place of the list. On error
 * the refresh is marked failed, and an empty list gives way to the empty view before the base
 * error handling runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cmcc.wallet.mocam.activity.ExternalAppActivity;

public final class ExternalAppCallback2 extends ShowToastTaskHandler
{
    public ExternalAppCallback2(ExternalAppActivity externalappactivity, Context c)
    {
        super(c);
        activity = externalappactivity;
    }

    @Override
    public final void handleMessage(int i, int j, Object obj)
    {
        Logger2.debug("ExternalAppActivity","handleMessage:"+i);
        // The message code is not checked, so any success reply stamps the time.
        MocamSettings.getInstance(context).putLongSetting("external_app_update_time", System.currentTimeMillis());
        activity.mListView.onRefreshComplete();
        activity.mListView.setVisibility(View.VISIBLE);
        ExternalAppActivity.getEmptyView(activity).setVisibility(View.GONE);
        if(activity.mListView.getCount() > 0)
            activity.mListView.setSelection(0);
        activity.items = ExternalAppDao.getAll(context);
        Logger2.error("ExternalAppActivity","externalAppList "+activity.items.size());
        if(activity.items.size() == 0)
        {
            ExternalAppActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
            ExternalAppActivity.getEmptyView(activity).setVisibility(View.GONE);
            activity.mListView.setVisibility(View.GONE);
        } else
        {
            activity.adapter.items = activity.items;
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void handleError(int i, int j, Object obj)
    {
        // obj must be non-null, because it is turned into a string for the log.
        Logger2.debug("ExternalAppActivity","handleError:"+i+":"+obj.toString());
        activity.mListView.onRefreshFailed();
        if(activity.mListView.getCount() == 0 && ExternalAppActivity.getEmptyView(activity) != null)
        {
            ExternalAppActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            activity.mListView.setVisibility(View.GONE);
            ExternalAppActivity.getLoadingView(activity).setVisibility(View.GONE);
        }
        super.handleError(i, j, obj);
    }

    final ExternalAppActivity activity;
}
