/*
 * Passes cache-update events to MoreFragment.refreshCacheSize, which recomputes the shown size and
 * the update badge.
 */
package unnamed;

final class CacheUpdateListener implements CacheUpdateCallback {
    final MoreFragment fragment;

    CacheUpdateListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCacheUpdated() {
        this.fragment.refreshCacheSize();
    }
}
