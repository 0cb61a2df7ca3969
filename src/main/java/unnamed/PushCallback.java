/*
 * Task handler bound to a push receiver. Both callbacks have empty bodies, so events delivered to
 * it have no effect.
 */
package unnamed;

import com.cmcc.wallet.mocam.receiver.BaiDuPushReceiver;

public final class PushCallback extends TaskHandler {
    final BaiDuPushReceiver receiver;

    public PushCallback(BaiDuPushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onEvent(int what, int arg1, Object obj) {

    }

    @Override
    public final void onFailure(int what, int arg1, Object obj) {

    }
}
