/*
 * Android Handler on the given Looper that sets the wallet's initialized flag to true for any
 * message it handles, whatever the message holds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class WalletHandler extends Handler {
    final ApduConfig wallet;

    public WalletHandler(ApduConfig pWallet, Looper pLooper) {
        super(pLooper);
        this.wallet = pWallet;
    }

    @Override
    public final void handleMessage(Message message) {
        this.wallet.initialized = true;
    }
}
