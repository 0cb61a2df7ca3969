package unnamed;

import br.com.dina.ui.widget.UITableView;

/**
 * The account rows, in the order onCreateView adds them: bank cards (0), identity (1) and the
 * wallet balance row (2); each loads the bank card list first with the action BankCardListCallback4
 * then opens (3 bank cards, 1 identity verification, 2 wallet balance).
 */
final class AccountTableClickListener implements UITableView.ClickListener {
    final MyFragment fragment;

    private AccountTableClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    AccountTableClickListener(MyFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void a(int index) {
        if (index == 0) {
            MyFragment.requestBankCardList(fragment, 3);
        } else if (index == 1) {
            MyFragment.requestBankCardList(fragment, 1);
        } else if (index == 2) {
            MyFragment.requestBankCardList(fragment, 2);
        }
    }
}
