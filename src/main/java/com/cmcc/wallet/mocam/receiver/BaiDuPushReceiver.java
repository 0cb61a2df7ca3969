package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MocamSettings;

/**
 * Receives the push service's answer to the bind that LoadingActivity starts (PushManager.startWork):
 * a bind with error code 0 stores the user and channel ids that OtherMessageFilter reports to the platform.
 */
public class BaiDuPushReceiver extends BroadcastReceiver {
    public static final String ACTION_BIND = "com.baidu.android.pushservice.action.BIND_RESULT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_BIND.equals(intent.getAction()) || intent.getIntExtra("error_code", -1) != 0) {
            return;
        }
        MocamSettings settings = MocamSettings.getInstance(context);
        settings.setReturnUserId(intent.getStringExtra("user_id"));
        settings.setReturnChannelId(intent.getStringExtra("channel_id"));
        settings.setBaiduPushBind(true);
    }
}
