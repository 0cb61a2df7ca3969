package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image layer's request queue: each added request is fetched over HTTP on one of a few worker
 * threads (retried as its retry policy allows), parsed there and answered through the delivery.
 */
public final class RequestManager {
    /** The application's queue, set up by MocamApp. */
    public static RequestManager requestQueue;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final ActionCallback delivery;

    public RequestManager(ActionCallback delivery) {
        this.delivery = delivery;
    }

    public static RequestManager getInstance() {
        return requestQueue;
    }

    public final BaseRequest add(final BaseRequest request) {
        request.addMarker("add-to-queue");
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    final void perform(BaseRequest request) {
        if (request.isCanceled()) {
            request.addMarker("canceled-before-fetch");
            return;
        }
        try {
            ParsedResult result = request.parseNetworkResponse(fetch(request));
            this.delivery.execute(request, result);
        } catch (TaskException e) {
            this.delivery.executeWith(request, e);
        }
    }

    /** GETs the request's URL; an answer other than 200 is an error, a failed attempt is retried. */
    static HttpResponse2 fetch(BaseRequest request) throws TaskException {
        while (true) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(request.retryPolicy.getCode());
                connection.setReadTimeout(request.retryPolicy.getCode());
                int status = connection.getResponseCode();
                Map<String, String> headers = new HashMap<String, String>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                }
                HttpResponse2 response = new HttpResponse2(status, body.toByteArray(), headers, false);
                if (status != 200) {
                    throw new TaskException(response);
                }
                return response;
            } catch (IOException e) {
                request.addMarker("retry");
                request.retryPolicy.execute(new TaskException(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
