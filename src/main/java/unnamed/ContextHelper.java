package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;

import com.cmcc.wallet.mocam.service.WalletOffHostApduService;

/**
 * Made by each wallet screen as it is created: while the screen is in front, the phone's card
 * emulation prefers the wallet's WalletOffHostApduService (AppHelper.unregister ends it in onPause).
 * Phones without NFC card emulation are left alone.
 */
public final class ContextHelper {

    public ContextHelper(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter != null && context instanceof Activity
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            final Activity activity = (Activity) context;
            final CardEmulation emulation = CardEmulation.getInstance(adapter);
            final ComponentName service = new ComponentName(context, WalletOffHostApduService.class);
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) {
                    if (a == activity) {
                        emulation.setPreferredService(activity, service);
                    }
                }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) {
                    if (a == activity) {
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
    }
}
