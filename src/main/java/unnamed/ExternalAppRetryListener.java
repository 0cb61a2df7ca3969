/*
 * Passes a retry request to the external app activity, which reloads its data through refreshData.
 */
package unnamed;

import com.cmcc.wallet.mocam.activity.ExternalAppActivity;

public final class ExternalAppRetryListener implements ActionCallback3
{
    public ExternalAppRetryListener(ExternalAppActivity externalappactivity)
    {
        activity = externalappactivity;
    }

    @Override
    public final void onRetry()
    {
        activity.refreshData();
    }

    final ExternalAppActivity activity;
}
