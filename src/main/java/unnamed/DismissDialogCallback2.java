package unnamed;

import com.talretix.coupon.main_activity.LocalAndRomentMerchantActiviy;

/**
 * The callback executed after the dialog is dismissed
 */
public final class DismissDialogCallback2 implements ConfirmCallback {
    /** The activity */
    final LocalAndRomentMerchantActiviy activity;

    /**
     * The callback executed after the dialog is dismissed
     *
     * @param act   the activity
     */
    public DismissDialogCallback2(final LocalAndRomentMerchantActiviy act) {
        this.activity = act;
    }

    @Override
    public void onConfirm() {
        // Closes the dialog and opens location settings without starting to locate;
        // LocationStartCallback starts locating.
        LocalAndRomentMerchantActiviy.getDialog(activity).dismiss();
        LocalAndRomentMerchantActiviy.openLocationSettings(activity);
    }
}
