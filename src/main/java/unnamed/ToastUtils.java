/*
 * Posts Toast runnables to a Handler on the main looper, so callers on any thread can show toasts.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showToastRes(Context context, int resourceId) {
        Runnable runnable = new ResToastRunnable(context, resourceId);
        // Posting returns at once, and the toast is shown later on the main thread.
        MAIN_HANDLER.post(runnable);
    }

    public static void showToast(Context context, String content) {
        int duration = Toast.LENGTH_SHORT;
        Runnable runnable = new ToastRunnable(context, content, duration);
        MAIN_HANDLER.post(runnable);
        
    }

    public static void showToastWithDuration(Context context, String content, int duration) {
        Runnable runnable = new ToastRunnable(context, content, duration);
        MAIN_HANDLER.post(runnable);
    }
}
