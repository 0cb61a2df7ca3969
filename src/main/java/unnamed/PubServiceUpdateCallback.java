/*
 * Handles each load-more page of the public-service list. Success stores the update time,
 * requeries the cursor, ends the load-more, marks no more data once the page counter reaches the
 * stored total, and advances the counter by one. Failure ends the load-more as unsuccessful and
 * passes on to the parent handler.
 */
package unnamed;

import android.content.Context;

import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;

public final class PubServiceUpdateCallback extends ShowToastTaskHandler {
    final AllPubServiceActivity activity;

    public PubServiceUpdateCallback(AllPubServiceActivity allPubServiceActivity, Context context) {
        super(context);
        this.activity = allPubServiceActivity;
    }

    @Override
    public final void handleMessage(int errCode, int arg1, Object obj) {
        MocamSettings.getInstance(this.context).putLongSetting("pub_service_update_time", System.currentTimeMillis());
        this.activity.requeryCursor();
        int nextPage = MocamSettings.getInstance(this.context).getNextServicePage();
        String _LOG_GW = AllPubServiceActivity.TAG;
        Logger2.debug(_LOG_GW, nextPage + "------page------totalpages" + arg1);
        this.activity.pullToRefreshListView.onLoadMoreComplete(true);
        // last page reached
        if (nextPage >= MocamSettings.getInstance(this.context).getServiceTotalPages()) {
            this.activity.pullToRefreshListView.onNoMoreData();
        }
        MocamSettings.getInstance(this.context).setNextServicePage(nextPage + 1);
    }

    @Override
    public final void handleError(int errCode, int arg1, Object obj) {
        this.activity.pullToRefreshListView.onLoadMoreComplete(false);
        super.handleError(errCode, arg1, obj);
    }
}
