package unnamed;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * The callback by the OK button of the alert dialog
 */
final class OkDialogCallback implements ConfirmCallback {
    /** The QueryResponseCallback object */
    final QueryResponseCallback owner;

    /**
     * The callback by the OK button of the alert dialog
     *
     * @param context   the owning QueryResponseCallback object
     */
    OkDialogCallback(final QueryResponseCallback context) {
        super();
        this.owner = context;
    }

    @Override
    public void onConfirm() {
        // The dialog is dismissed before the screen held in the static currentActivity is
        // finished, so accepting the notice always leaves the screen.
        this.owner.activity.mobilePayHelper.dismiss();
        IntegrationExchangeElectronicActivity.currentActivity.finish();
    }
}
