package unnamed;

import android.content.Context;

/**
 * The answer to the "my" tab's account request (queryAccountInfo): the account's balances, which
 * MyFragment.showAccountInfo shows in the three account rows: the wallet balance STLBAL (also the
 * balance screen's), the e-coupon balance AVLREDBAL and the fund (HJB) balance FUNTOTBAL.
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
        XmlNode body = XmlParser.parse(String.valueOf(obj)).getChildByName("BODY");
        fragment.bankCardInfo = XmlUtils.getText(body, "STLBAL");
        fragment.identityInfo = XmlUtils.getText(body, "AVLREDBAL");
        fragment.phoneInfo = XmlUtils.getText(body, "FUNTOTBAL");
        MyFragment.showAccountInfo(fragment);
    }

    @Override
    public final void handleError(int what, int arg1, Object obj) {
        MyFragment.clearRefreshing(fragment);
        super.handleError(what, arg1, obj);
    }
}
