/*
 * On click, swaps the public-service screen from its empty view back to the pull-to-refresh list
 * and then starts a refresh of that list; the views are switched before the refresh begins.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.AllPubServiceActivity;

public final class AllPubServiceClickListener implements View.OnClickListener {
    final AllPubServiceActivity activity;

    public AllPubServiceClickListener(AllPubServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pullToRefreshListView.setVisibility(View.VISIBLE);
        AllPubServiceActivity.getEmptyView(this.activity).setVisibility(View.GONE);
        this.activity.pullToRefreshListView.doRefresh();
    }
}
