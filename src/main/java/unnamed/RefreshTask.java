/*
 * Deferred action that refreshes the bank card list on the ApduConfig it was given.
 */
package unnamed;

final class RefreshTask implements ActionCallback3 {
    final ApduConfig wallet;

    RefreshTask(ApduConfig pWallet) {
        super();
        this.wallet = pWallet;
    }

    @Override
    public final void run() {
        this.wallet.refreshBankCardList();
    }
}
