package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmcc.wallet.mocam.MocamApp;

/**
 * Registered by MocamApp for CONNECTIVITY_CHANGE once the secure element is ready: losing the
 * network shows the app's network error dialog.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if ((info == null || !info.isConnected()) && MocamApp.getInstance() != null) {
            MocamApp.getInstance().showNetworkErrorDialog();
        }
    }
}
