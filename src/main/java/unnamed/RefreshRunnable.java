/*
 * Runs on MoreFragment's handler after the delayed refresh. It recomputes the cache size, closes
 * the progress dialog and shows the cache-cleared toast.
 */
package unnamed;

import android.widget.Toast;

final class RefreshRunnable implements Runnable {
    final DelayedRefreshCallback owner;

    RefreshRunnable(DelayedRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.fragment.refreshCacheSize();
        this.owner.fragment.dismissProgress();
        Toast.makeText(this.owner.fragment.activityContext, R.string.intent_clear_cache_tip2, Toast.LENGTH_SHORT).show();
    }
}
