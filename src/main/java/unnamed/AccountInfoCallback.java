package unnamed;

import android.content.Context;

/**
 * The answer to the "my" tab's account request (queryAccountInfo): "bankCard|identity|phone", the
 * texts of the three account rows, which MyFragment.showAccountInfo then shows.
 */
final class AccountInfoCallback extends ShowToastTaskHandler {
    final MyFragment fragment;

    AccountInfoCallback(MyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void handleSuccess(int what, int arg1, Object obj) {
        MyFragment.clearRefreshing(fragment);
        String[] parts = String.valueOf(obj).split("\\|", -1);
        if (parts.length == 3) {
            fragment.bankCardInfo = parts[0];
            fragment.identityInfo = parts[1];
            fragment.phoneInfo = parts[2];
            MyFragment.showAccountInfo(fragment);
        }
    }

    @Override
    public final void handleError(int what, int arg1, Object obj) {
        MyFragment.clearRefreshing(fragment);
        super.handleError(what, arg1, obj);
    }
}
