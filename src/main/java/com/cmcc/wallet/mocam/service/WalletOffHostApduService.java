/*
 * Off-host NFC card emulation service whose onBind returns null for every intent, so no binder is
 * handed out.
 */
package com.cmcc.wallet.mocam.service;

import android.content.Intent;
import android.nfc.cardemulation.OffHostApduService;
import android.os.IBinder;

public class WalletOffHostApduService extends OffHostApduService {
    @Override
    public IBinder onBind(Intent intent) {
    	return null;
    }
}
