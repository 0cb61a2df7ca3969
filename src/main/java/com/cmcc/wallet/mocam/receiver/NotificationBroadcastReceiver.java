package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.MocamApp;

import unnamed.AppInfo;

/**
 * Registered by MocamApp for "mocam.intent.action.installapk", sent by a "download done"
 * notification with the card's AID: the downloaded card is installed.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    final MocamApp app;

    public NotificationBroadcastReceiver(MocamApp app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String aid = intent.getStringExtra("aid");
        if (aid == null || app.getLocalAppMgr() == null) {
            return;
        }
        AppInfo appInfo = app.getLocalAppMgr().getAppInfo(aid);
        if (appInfo != null) {
            app.getLocalAppMgr().installApp(appInfo, null);
        }
    }
}
