/*
 * Handles a task result by ignoring success and writing one debug line tagged
 * getBankCardList:handleError on error.
 */
package unnamed;

final class BankCardListCallback2 extends TaskHandler {
    final ApduConfig wallet;

    BankCardListCallback2(ApduConfig pWallet) {
        super();
        this.wallet = pWallet;
    }

    @Override
    public final void onSuccess(int type, int code, Object data) {

    }

    @Override
    public final void onError(int type, int code, Object data) {
        Logger2.debug("WalletToExtAppObject", "getBankCardList:handleError");
    }
}
