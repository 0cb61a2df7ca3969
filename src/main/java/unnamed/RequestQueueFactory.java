package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Builds the application's image request queue, answering on the main thread. */
public final class RequestQueueFactory {

    public static RequestManager create(Context context) {
        return new RequestManager(new ExecutorResponseDelivery(new Handler(Looper.getMainLooper())));
    }
}
