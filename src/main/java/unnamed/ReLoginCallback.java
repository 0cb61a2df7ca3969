/*
 * Handles the result of a re-login request. The ShowToastTaskHandler handling runs first in both
 * cases. A success of type 256 or 12800 then hands ApduConfig's current session ID to the module's
 * SessionCallback. Other success types stop after the base handling, and errors only add a log
 * line without calling the SessionCallback.
 */
package unnamed;

import android.content.Context;

final class ReLoginCallback extends ShowToastTaskHandler {
    final ApduConfig wallet;
    final SessionCallback callback;

    ReLoginCallback(ApduConfig pWallet, Context pContext, SessionCallback pCallback) {
        super(pContext);
        this.wallet = pWallet;
        this.callback = pCallback;
    }

    @Override
    public final void onSuccess(int type, int code, Object data) {
        super.onSuccess(type, code, data);
        // The login also reports its steps (1 before it logs in): the module gets the session once, on the answer.
        if (type != 256 && type != 12800) {
            return;
        }
        Logger2.debug("WalletToExtAppObject", "callReLogin:Success!!!");
        // The session ID is read from the singleton, not from data, so the callback gets whatever
        // ApduConfig holds when this success arrives.
        this.callback.onSessionReady(ApduConfig.getInstance().getSessionID());
    }

    @Override
    public final void onError(int type, int code, Object data) {
        super.onError(type, code, data);
        Logger2.debug("WalletToExtAppObject", "callReLogin:fail:" + type);
        SessionCallback pCallback = this.callback;
    }
}
