package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talretix.coupon.config.ApplicationConfig;

/**
 * Opens the coupon module (com.talretix.coupon's MainActivity) from the wallet's card list.
 */
public final class CouponLauncher {
    private static final CouponLauncher instance = new CouponLauncher();

    public static CouponLauncher getInstance() {
        return instance;
    }

    public final void start(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.talretix.coupon.main_activity.MainActivity");
        // The tabs' screens read the wallet's callback from the module's config.
        ApplicationConfig.electronicCallback = new ElectronicCallbackAdapter();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
