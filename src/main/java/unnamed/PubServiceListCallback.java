/*
 * Handles the first-page load of the public-service list. Success sets the next page to 2,
 * requeries the cursor, stores the update time, ends the pull-to-refresh, re-enables loading more,
 * shows the list instead of the empty view and scrolls to the top. Failure marks the refresh as
 * failed and, when the list is empty and an empty view exists, shows that view with a hint
 * instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;

public final class PubServiceListCallback extends ShowToastTaskHandler {
    final AllPubServiceActivity activity;

    public PubServiceListCallback(AllPubServiceActivity allPubServiceActivity, Context context) {
        super(context);
        this.activity = allPubServiceActivity;
    }

    @Override
    public final void handleMessage(int errCode, int arg1, Object obj) {
        // first page loaded, the next request fetches page 2
        MocamSettings.getInstance(this.context).setNextServicePage(2);
        String _LOG_GW = AllPubServiceActivity.TAG;
        Logger2.debug(_LOG_GW, "handleMessage:" + errCode);
        this.activity.requeryCursor();
        // Stored in epoch milliseconds under pub_service_update_time, the same key
        // PubServiceUpdateCallback writes.
        MocamSettings.getInstance(this.context).putLongSetting("pub_service_update_time", System.currentTimeMillis());
        this.activity.pullToRefreshListView.onRefreshComplete();
        // Clears any earlier no-more-data state, since a fresh first page may be followed by more
        // pages.
        this.activity.pullToRefreshListView.setNoMoreData(false);
        this.activity.pullToRefreshListView.setVisibility(View.VISIBLE);
        AllPubServiceActivity.getEmptyView(this.activity).setVisibility(View.GONE);
        // Scrolling to row 0 is skipped when the list has no rows.
        if (this.activity.pullToRefreshListView.getCount() > 0) {
            this.activity.pullToRefreshListView.setSelection(0);
        }
    }

    @Override
    public final void handleError(int errCode, int arg1, Object obj) {
        String _LOG_GW = AllPubServiceActivity.TAG;
        Logger2.debug(_LOG_GW, "handleError:" + errCode + ":" + obj.toString());
        this.activity.pullToRefreshListView.onRefreshFailed();
        // When rows are already shown, a failed refresh leaves them visible and only the parent's
        // error handling follows.
        if (this.activity.pullToRefreshListView.getCount() == 0 && AllPubServiceActivity.getEmptyView(this.activity) != null) {
            this.activity.pullToRefreshListView.setVisibility(View.GONE);
            AllPubServiceActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
            AllPubServiceActivity.getProgressBar(this.activity).setVisibility(View.GONE);
            AllPubServiceActivity.updateHint(this.activity);
        }
        super.handleError(errCode, arg1, obj);
    }
}
