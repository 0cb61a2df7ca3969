package unnamed;

import com.talretix.coupon.main_activity.IntegrationExchangeElectronicActivity;

/**
 * The handler for the activity
 */
public final class ActivityHandler extends ActivityHandlerBase {
    /** The activity */
    final IntegrationExchangeElectronicActivity activity;

    /**
     * The handler for the activity
     *
     * @param context   the context
     */
    public ActivityHandler(final IntegrationExchangeElectronicActivity context) {
        // The activity is handed to ActivityHandlerBase and also kept here with its concrete type.
        super(context, (byte) 0);
        this.activity = context;
    }
}
