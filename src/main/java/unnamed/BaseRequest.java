package unnamed;

import java.util.Collections;
import java.util.Map;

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

    /** The HTTP method code: -1 POST with a post body or else GET, 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH. */
    public int getMethod() {
        return 0;
    }

    /** Extra request headers. */
    public Map getHeaders() {
        return Collections.emptyMap();
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The body of POST, PUT and PATCH; null for none. */
    public byte[] getBody() {
        return null;
    }

    /** The body of a method -1 request; null for none. */
    public byte[] getPostBody() {
        return getBody();
    }

    /** Read timeout of the next attempt in milliseconds. */
    public final int getTimeoutMs() {
        return this.retryPolicy.getCode();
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
