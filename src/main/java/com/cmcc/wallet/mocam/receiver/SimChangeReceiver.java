package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.MocamApp;

import unnamed.DeviceInfo2;
import unnamed.Logger2;
import unnamed.MocamSettings;
import unnamed.Sha1Util;

/**
 * Registered by MocamApp for SIM_STATE_CHANGED: when the SIM in the phone is no longer the one the
 * account was registered with (the stored IMSI hash), the account's session is dropped, so the next
 * start registers again.
 */
public class SimChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MocamSettings settings = MocamSettings.getInstance(context);
        String imsi = DeviceInfo2.getImsi(context);
        String cached = settings.getCachedImsi();
        if (cached != null && imsi != null && imsi.length() > 0 && !cached.equals(Sha1Util.sha1Hex(imsi))) {
            Logger2.debug("SimChangeReceiver", "SIM changed");
            settings.setToken(null);
            settings.setImsi(null);
            if (MocamApp.getInstance() != null) {
                MocamApp.getInstance().setUserSession(null);
            }
        }
    }
}
