package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;

import com.cmcc.wallet.mocam.service.WalletOffHostApduService;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the cards' HCE AIDs to the phone's card emulation, routed to the wallet's
 * WalletOffHostApduService; false where the phone has no NFC.
 */
public final class AppHelper {
    private static AppHelper instance;
    final Context context;

    private AppHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppHelper(context);
        }
        return instance;
    }

    private CardEmulation getCardEmulation() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this.context);
        return adapter == null ? null : CardEmulation.getInstance(adapter);
    }

    public final boolean registerAids(List aids) {
        CardEmulation cardEmulation = getCardEmulation();
        if (cardEmulation == null || aids == null || aids.isEmpty()) {
            return false;
        }
        return cardEmulation.registerAidsForService(new ComponentName(this.context, WalletOffHostApduService.class),
                CardEmulation.CATEGORY_PAYMENT, new ArrayList<String>(aids));
    }

    /** The screen leaves the front: it no longer prefers the wallet's service. */
    public final boolean unregister(Activity activity) {
        CardEmulation cardEmulation = getCardEmulation();
        return cardEmulation != null && cardEmulation.unsetPreferredService(activity);
    }
}
