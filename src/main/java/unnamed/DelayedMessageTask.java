/*
 * TimerTask that sends a what=1 Message to the given Handler once when it runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * 延后向handler发送what为1的消息
 */
final class DelayedMessageTask extends TimerTask {
    final Handler handler;

    DelayedMessageTask(final Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // run executes on the Timer's thread. sendMessage hands the message to the handler's own
        // looper thread.
        Message message = new Message();
        message.what = 1;
        this.handler.sendMessage(message);
    }
}
