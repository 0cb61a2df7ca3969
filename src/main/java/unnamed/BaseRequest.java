package unnamed;

/**
 * A request of the image layer: RequestManager fetches its URL on a worker thread, the request
 * parses the answer there, and the result or the error is delivered on the main thread.
 */
public abstract class BaseRequest {
    protected final String url;
    /** Timeout per attempt and the retries left (BackoffRetryPolicy by default). */
    protected Operation retryPolicy = new BackoffRetryPolicy();
    private final ResultCallback2 errorListener;
    private volatile boolean canceled;
    private boolean delivered;

    public BaseRequest(String url, ResultCallback2 errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    public final String getUrl() {
        return this.url;
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    /** Turns the HTTP answer into the result; runs on the worker thread. */
    protected abstract ParsedResult parseNetworkResponse(HttpResponse2 response);

    /** Hands the result on; runs on the main thread. */
    protected abstract void deliverResponse(Object result);

    public void deliverError(TaskException error) {
        if (this.errorListener != null) {
            this.errorListener.onResult(error);
        }
    }

    /** A canceled request is neither fetched nor delivered any more. */
    public final void cancel() {
        this.canceled = true;
    }

    public final boolean isCanceled() {
        return this.canceled;
    }

    public final void markDelivered() {
        this.delivered = true;
    }

    public final boolean hasDelivered() {
        return this.delivered;
    }

    public final void addMarker(String marker) {
        VolleyLog.logDebug("%s %s", marker, this.url);
    }
}
