package unnamed;

import br.com.dina.ui.widget.UITableView;

/**
 * The account rows, in the order onCreateView adds them (by their icons): the fund (HJB) row (0),
 * the wallet balance (1) and the e-coupons (2). The balance row loads the bank card list first with
 * the action BankCardListCallback4 then opens (2, wallet balance); the other two open their app
 * (openAppByType: "2" the HJB app, "1" the e-coupon app).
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
            MyFragment.openAppByType(fragment, "2");
        } else if (index == 1) {
            MyFragment.requestBankCardList(fragment, 2);
        } else if (index == 2) {
            MyFragment.openAppByType(fragment, "1");
        }
    }
}
