package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MocamSettings;
import unnamed.NoticeDao;
import unnamed.PushMessage;
import unnamed.XmlNode;
import unnamed.XmlParser;
import unnamed.XmlUtils;

/**
 * Receives the push service's answer to the bind that LoadingActivity starts (PushManager.startWork):
 * a bind with error code 0 stores the user and channel ids that OtherMessageFilter reports to the platform.
 * A pushed message carries the platform's news (REC records, as PushMessage reads them), stored unread
 * for the news centre.
 */
public class BaiDuPushReceiver extends BroadcastReceiver {
    public static final String ACTION_BIND = "com.baidu.android.pushservice.action.BIND_RESULT";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            XmlNode message = XmlParser.parse(intent.getStringExtra("message_string"));
            if (message != null) {
                NoticeDao.insertAll(context, XmlUtils.getList(message, "REC", PushMessage.class));
            }
            return;
        }
        if (!ACTION_BIND.equals(intent.getAction()) || intent.getIntExtra("error_code", -1) != 0) {
            return;
        }
        MocamSettings settings = MocamSettings.getInstance(context);
        settings.setReturnUserId(intent.getStringExtra("user_id"));
        settings.setReturnChannelId(intent.getStringExtra("channel_id"));
        settings.setBaiduPushBind(true);
    }
}
