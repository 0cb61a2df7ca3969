package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.BaseActivity;

/**
 * Registered by MocamApp for SCREEN_OFF: turning the screen off counts as leaving the app, so the
 * screen on top asks for the gesture password when it shows again.
 */
public class ScreenOffReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MocamApp app = MocamApp.getInstance();
        Context top = app == null ? null : app.getTopActivity();
        if (top instanceof BaseActivity) {
            ((BaseActivity) top).setPatternTimeState(true);
        }
    }
}
