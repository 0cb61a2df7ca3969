package unnamed;

/**
 * Told when the size of the settings page's apk cache has changed.
 */
public interface CacheUpdateCallback {
    void onCacheUpdated();
}
