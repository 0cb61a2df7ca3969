package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import unnamed.HomeCheckTask;

/**
 * Registered by MocamApp for CLOSE_SYSTEM_DIALOGS: when the user presses home, the downloads and
 * updates still running get their notifications (HomeCheckTask).
 */
public class HomeActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            new Handler(Looper.getMainLooper()).post(new HomeCheckTask(this, context));
        }
    }
}
