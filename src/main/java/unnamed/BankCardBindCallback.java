package unnamed;

/**
 * After the dialog is dismissed, loads the bank card list for the stored action.
 */
final class BankCardBindCallback implements ActionCallback3 {
    final MyFragment fragment;
    final int action;

    BankCardBindCallback(MyFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onAction() {
        MyFragment.requestBankCardList(this.fragment, this.action);
    }
}
