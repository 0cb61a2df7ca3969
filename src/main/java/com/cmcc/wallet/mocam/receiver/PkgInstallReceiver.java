package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.MocamApp;

import unnamed.Logger2;

/**
 * Registered by MocamApp for PACKAGE_ADDED, PACKAGE_REMOVED and PACKAGE_REPLACED: a card's client
 * app may have come or gone, so the local card lists are read again.
 */
public class PkgInstallReceiver extends BroadcastReceiver {
    final MocamApp app;

    public PkgInstallReceiver(MocamApp app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug("PkgInstallReceiver", intent.getAction() + " " + intent.getDataString());
        if (app.getLocalAppMgr() != null) {
            app.getLocalAppMgr().reloadAppLists();
        }
    }
}
