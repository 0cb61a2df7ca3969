/*
 * TimerTask that sends a what=1 Message to the given Handler each time the Timer runs it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * 定时向handler发送what为1的消息
 */
final class PeriodicTickTask extends TimerTask {
    final Handler handler;

    PeriodicTickTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.handler.sendMessage(message);
    }
}
