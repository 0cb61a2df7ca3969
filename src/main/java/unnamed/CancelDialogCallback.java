package unnamed;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * The callback by the cancel button of the alert dialog
 */
final class CancelDialogCallback implements CancelCallback2 {
    /** The QueryResponseCallback object */
    final QueryResponseCallback owner;

    /**
     * The callback by the cancel button of the alert dialog
     *
     * @param context   the owning QueryResponseCallback object
     */
    CancelDialogCallback(final QueryResponseCallback context) {
        super();
        this.owner = context;
    }

    @Override
    public void onCancel() {
        // Same exit as OkDialogCallback: although the cancel button is hidden, any dismissal
        // closes the notice and finishes the screen.
        this.owner.activity.mobilePayHelper.dismiss();
        IntegrationExchangeElectronicActivity.currentActivity.finish();
    }
}
