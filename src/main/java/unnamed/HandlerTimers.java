/*
 * Creates java.util.Timer instances that deliver what=1 messages to a Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

/**
 * Timer utility by delayed posting handlers.
 */
public final class HandlerTimers {
    private static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Timer startTimer(Handler handler, long delayMillis) {
        DelayedMessageTask task = new DelayedMessageTask(handler);
        // Each Timer starts its own daemon thread. The returned Timer lets the caller cancel it.
        Timer timer = new Timer(true);
        timer.schedule(task, delayMillis);
        return timer;
    }

    /**
     * 在主线程中启动一个3秒后向handler发送消息的定时器
     */
    public static void postDelayedTimer(Handler handler) {
        // Only the runnable is posted. The timer itself is started on the main thread when the
        // looper runs it.
        MAIN_HANDLER.post(new DelayedTimerRunnable(handler));
    }

    public static Timer startPeriodicTimer(Handler handler) {
        PeriodicTickTask task = new PeriodicTickTask(handler);
        Timer timer = new Timer(true);
        long delayMillis = 1000;
        // The first tick comes after 1000 ms and then one every 1000 ms, until the Timer is
        // cancelled.
        timer.schedule(task, delayMillis, delayMillis);
        return timer;
    }
}
