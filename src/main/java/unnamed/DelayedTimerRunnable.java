/*
 * Runnable that calls HandlerTimers.startTimer with a fixed 3000 ms delay for the stored handler.
 */
package unnamed;

import android.os.Handler;

/**
 * 通过这个辅助类，HandlerTimers的postDelayedTimer方法可以使
 * 定时器在主线程中创建。
 */
final class DelayedTimerRunnable implements Runnable {
    final Handler handler;
    final long delayMillis;

    DelayedTimerRunnable(Handler handler) {
        this.handler = handler;
        this.delayMillis = 3000L;
    }

    @Override
    public final void run() {
        HandlerTimers.startTimer(handler, this.delayMillis);
    }
}
