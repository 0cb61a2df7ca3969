/*
 * Store that maps string keys to CacheEntry2 values, supporting get, put and clear.
 */
package unnamed;

public interface SessionStore {
    CacheEntry2 get(final String p0);

    void clear();

    void put(final String p0, final CacheEntry2 p1);
}
