package unnamed;

/** A request's parsed answer with its cache entry, or the error that took its place. */
public final class ParsedResult {
    public final Object result;
    public final CacheEntry2 cacheEntry;
    public final TaskException error;

    public ParsedResult(Object result, CacheEntry2 cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private ParsedResult(TaskException error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public static ParsedResult error(TaskException error) {
        return new ParsedResult(error);
    }

    public final boolean isSuccess() {
        return this.error == null;
    }
}
