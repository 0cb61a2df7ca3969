/*
 * Called from the cache-clearing thread. It posts a RefreshRunnable on MoreFragment's main-thread
 * handler to run 3000 ms later.
 */
package unnamed;

final class DelayedRefreshCallback implements RefreshCallback4 {
    final MoreFragment fragment;

    DelayedRefreshCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void refresh() {
        this.fragment.handler.postDelayed(new RefreshRunnable(this), 3000L);
    }
}
