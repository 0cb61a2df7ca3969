package unnamed;

import android.content.Context;

/**
 * Opens the coupon module from the wallet's card list as the Apps tab's coupons cell does: the
 * number's home area is looked up, then ElectronicMainActivity (the module's login, with the
 * wallet's callback) opens its tabs.
 */
public final class CouponLauncher {
    private static final CouponLauncher instance = new CouponLauncher();

    public static CouponLauncher getInstance() {
        return instance;
    }

    public final void start(Context context) {
        ExternalAppLauncher.getInstance().queryBelongingArea(context);
    }
}
