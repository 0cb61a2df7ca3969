package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;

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
            CardEmulation.getInstance(adapter).setPreferredService((Activity) context,
                    new ComponentName(context, WalletOffHostApduService.class));
        }
    }
}
