package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
