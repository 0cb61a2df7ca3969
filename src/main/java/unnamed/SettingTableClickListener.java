package unnamed;

import br.com.dina.ui.widget.UITableView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;

/**
 * The settings rows: the first (its icon: bank card management) loads the bank card list and
 * opens the card management (BankCardListCallback4 action 3); the second (gesture password) and
 * the third, which carries the "new" mark, ask for the payment password first when it is not set
 * (checkPasswordStatus), then open the gesture password setting and the security settings with
 * the platform's password-free limit (requestWalletInfo).
 */
final class SettingTableClickListener implements UITableView.ClickListener {
    final MyFragment fragment;

    private SettingTableClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    SettingTableClickListener(MyFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void a(int index) {
        if (index == 0) {
            MyFragment.requestBankCardList(fragment, 3);
        }
        if (index == 1 && !fragment.checkPasswordStatus()) {
            fragment.startActivity(PatternSettingActivity.createStateIntent(fragment.activityContext, 6));
        }
        if (index == 2) {
            MocamApp.getInstance().markSettingSeen();
        }
        if (index == 2 && !fragment.checkPasswordStatus()) {
            MyFragment.requestWalletInfo(fragment, fragment.activityContext);
        }
    }
}
