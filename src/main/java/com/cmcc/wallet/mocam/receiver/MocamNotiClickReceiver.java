package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.MocamApp;

/**
 * Registered by MocamApp for "com.cmcc.wallet.mocam.notification.click": a click on one of the
 * wallet's notifications brings the wallet to the front with the click's extras (noti_click_type,
 * APP_AID ...); when no screen of it is open, the wallet starts again from LoadingActivity.
 */
public class MocamNotiClickReceiver extends BroadcastReceiver {
    final MocamApp app;

    public MocamNotiClickReceiver(MocamApp app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Context top = app.getTopActivity();
        Intent open = new Intent(app, top == null ? LoadingActivity.class : top.getClass());
        if (intent.getExtras() != null) {
            open.putExtras(intent.getExtras());
        }
        open.putExtra("is_re_active", true);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        app.startActivity(open);
    }
}
