/*
 * Retries loading from the empty view: the list shows again, the empty view hides, and a
 * pull-to-refresh starts on the list.
 */
package unnamed;

import android.view.View;

import com.cmcc.wallet.mocam.activity.ExternalAppActivity;

public final class ExternalAppClickListener
    implements android.view.View.OnClickListener
{

    final ExternalAppActivity activity;

    public ExternalAppClickListener(ExternalAppActivity externalappactivity)
    {
        activity = externalappactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.mListView.setVisibility(View.VISIBLE);
        ExternalAppActivity.getEmptyView(activity).setVisibility(View.GONE);
        activity.mListView.startRefresh();
    }
}
