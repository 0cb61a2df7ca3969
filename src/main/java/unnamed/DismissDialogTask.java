/*
 * On confirm, closes the activity's dialog first and then opens location settings, so the dialog
 * is gone before the settings screen appears.
 */
package unnamed;

import com.talretix.coupon.main_activity.LocalAndRomentMerchantUnionActiviy;

public final class DismissDialogTask implements ConfirmCallback {
    public DismissDialogTask(LocalAndRomentMerchantUnionActiviy activity) {
        this.activity = activity;
    }

    final LocalAndRomentMerchantUnionActiviy activity;

    @Override
    public void onConfirm() {
        LocalAndRomentMerchantUnionActiviy.getDialog(activity).dismiss();
        LocalAndRomentMerchantUnionActiviy.openLocationSettings(activity);
    }
}
