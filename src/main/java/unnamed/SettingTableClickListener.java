package unnamed;

import br.com.dina.ui.widget.UITableView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.pelvotix.PatternSettingActivity;

/**
 * The settings rows: the first (password setting) asks for the payment password first when it
 * is not set (checkPasswordStatus), then opens the gesture password setting.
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
            MocamApp.getInstance().markSettingSeen();
        }
        if (index == 0 && !fragment.checkPasswordStatus()) {
            fragment.startActivity(PatternSettingActivity.createStateIntent(fragment.activityContext, 6));
        }
    }
}
