/*
 * Click handler for one service menu entry, identified by the label given at construction. After
 * the forced-update check it applies an identity gate, then dispatches on the label by comparing
 * it with string resources. Each known label tracks an event and opens its own screen or flow; an
 * unknown label does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cmcc.wallet.mocam.activity.ScannerActivity;

final class ServiceMenuClickListener implements View.OnClickListener {
    ServiceMenuClickListener(AppFragment fragment, String label) {
        this.outer = fragment;
        this.label = label;
    }

    final AppFragment outer;
    final String label;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(View v) {
        if (this.outer.checkForceUpdate()) {
            return;
        }
        // Users without verified identity may still use the cash, card and prepaid entries. Any
        // other label, including an unknown one, shows a prompt whose confirming button continues
        // in ServiceMenuDialogListener with this listener's label.
        boolean verified = MocamSettings.getInstance(this.outer.activityContext).isPelvotixUserInfo1();
        Logger2.error(AppFragment.TAG, "实名认证：" + verified + "转账");
        if (!verified && !this.outer.activityContext.getString(R.string.cash).equals(this.label) && !this.outer.activityContext.getString(R.string.card).equals(this.label) && !this.outer.activityContext.getString(R.string.prepaid).equals(this.label)) {
            DialogFactory.showMessageDialog(this.outer.activityContext, -1, this.outer.getString(R.string.bill_list_string_2), this.outer.getString(R.string.common_util2_get_string), this.outer.getString(R.string.bill_list_new), this.outer.getString(R.string.bill_list_new_2), new ServiceMenuDialogListener(this), null);
            return;
        }
        // Labels map to actions: service opens the account flow, cash queries the belonging area,
        // app opens the scanner, gift the lottery flow, card the transfer flow and prepaid the
        // card list. Each branch returns, so at most one runs; labels must be built from the same
        // resources to match.
        if (this.outer.activityContext.getString(R.string.service).equals(this.label)) {
            CalnenixTracker.trackEvent("transfer", "application", "app_transfer", "转账");
            ExternalAppLauncher.getInstance();
            ExternalAppLauncher.openAccountActivity(this.outer.activityContext);
            return;
        }
        if (this.outer.activityContext.getString(R.string.cash).equals(this.label)) {
            CalnenixTracker.trackEvent("electronic_coupon", "application", "app_ecoupon", "电子券");
            ExternalAppLauncher.getInstance().queryBelongingArea(this.outer.activityContext);
            return;
        }
        if (this.outer.activityContext.getString(R.string.app).equals(this.label)) {
            CalnenixTracker.trackEvent("scan", "application", "app_scan", "扫一扫");
            Intent intent = ScannerActivity.newIntent(this.outer.activityContext);
            this.outer.startActivity(intent);
            return;
        }
        if (this.outer.activityContext.getString(R.string.gift).equals(this.label)) {
            CalnenixTracker.trackEvent("lottery", "application", "app_lottery", "彩票");
            ExternalAppLauncher.getInstance();
            ExternalAppLauncher.openLotteryActivity(this.outer.activityContext);
            return;
        }
        if (this.outer.activityContext.getString(R.string.card).equals(this.label)) {
            CalnenixTracker.trackEvent("credit", "application", "app_credit", "信用卡还款");
            ExternalAppLauncher.getInstance();
            ExternalAppLauncher.openTransferActivity(this.outer.activityContext);
            return;
        }
        if (this.outer.activityContext.getString(R.string.prepaid).equals(this.label)) {
            CalnenixTracker.trackEvent("topspeedpay", "application", "app_topspeedpay", "柜台付");
            ExternalAppLauncher.getInstance();
            ExternalAppLauncher.openCardListActivity(this.outer.activityContext);
        }
    }
}
