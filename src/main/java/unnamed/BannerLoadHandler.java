/*
 * Receives the outcome of a banner list refresh and updates the banner screen's pull-to-refresh
 * list. On success it records the update time, ends the refresh and asks the activity to rebuild
 * its list; on failure it stops the refresh and, if the list holds no data rows, swaps the list
 * for the error view before the base class handles the error. Each path adds a thin spacer header,
 * at most once per handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.activity.BannerActivity;

public final class BannerLoadHandler extends ShowToastTaskHandler {
    final BannerActivity activity;
    private ImageView spacer;

    public BannerLoadHandler(BannerActivity baseactivity, Context context) {
        super(context);
        activity = baseactivity;
    }

    @Override
    public final void handleMessage(int i, int j, Object obj) {
        Logger2.debug("BannerActivity", (new StringBuilder("handleMessage:")).append(i).toString());
        // The stored time is when this response arrived, under banner_last_update_time in
        // settings.
        MocamSettings.getInstance(context).putLongSetting("banner_last_update_time", System.currentTimeMillis());
        activity.listView.onRefreshComplete();
        if (spacer == null) {
            ImageView imageview = new ImageView(context);
            // -1 is MATCH_PARENT width; the height is 6 dp converted to pixels.
            imageview.setLayoutParams(new AbsListView.LayoutParams(-1, DisplayUtil.dipToPx(context, 6F)));
            activity.listView.addHeaderView(imageview);
            spacer = imageview;
        }
        activity.updateBannerList();
    }

    @Override
    public final void handleError(int i, int j, Object obj) {
        Logger2.debug("BannerActivity", (new StringBuilder("handleError:")).append(i).append(":").append(obj.toString()).toString());
        activity.listView.stopRefresh();
        // On error the spacer is added only if the list already shows data rows.
        if (spacer == null && dataRowCount() != 0) {
            ImageView imageview = new ImageView(context);
            imageview.setLayoutParams(new AbsListView.LayoutParams(-1, DisplayUtil.dipToPx(context, 6F)));
            activity.listView.addHeaderView(imageview);
            spacer = imageview;
        }
        if (dataRowCount() == 0 && BannerActivity.getErrorView(activity) != null) {
            BannerActivity.getErrorView(activity).setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            BannerActivity.getEmptyView(activity).setVisibility(View.GONE);
        }
        super.handleError(i, j, obj);
    }

    /**
     * Real data rows are the adapter count minus header and footer views; e.g. a count of 5 with 2
     * headers and 1 footer gives 2.
     */
    private int dataRowCount() {
        return activity.listView.getCount() - activity.listView.getHeaderViewsCount()
                - activity.listView.getFooterViewsCount();
    }
}
