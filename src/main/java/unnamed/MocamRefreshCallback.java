/*
 * Handles the result of a refresh-state call. The ShowToastTaskHandler handling always runs first.
 * On success, the handler then logs and posts a new LoginEvent on the default EventBus for
 * subscribers. On error, it only logs the type.
 */
package unnamed;

import android.content.Context;

import de.greenrobot.event.EventBus;

final class MocamRefreshCallback extends ShowToastTaskHandler {
    final ApduConfig wallet;

    MocamRefreshCallback(ApduConfig pWallet, Context pContext) {
        super(pContext);
        this.wallet = pWallet;
    }

    @Override
    public final void onSuccess(int type, int code, Object data) {
        super.onSuccess(type, code, data);
        Logger2.debug("WalletToExtAppObject", "callMocamRefreshState:Success!!!");
        EventBus.getDefault().post(new LoginEvent());
    }

    @Override
    public final void onError(int type, int code, Object data) {
        super.onError(type, code, data);
        Logger2.debug("WalletToExtAppObject", "callMocamRefreshState:fail:" + type);
    }
}
