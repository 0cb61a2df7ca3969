package com.cmcc.wallet.mocam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import unnamed.Logger2;
import unnamed.MocamProtocol;

/**
 * Registered by the wallet service for incoming texts: a text from the platform's SMS number is a
 * push from the wallet platform, which the service logs.
 */
public class SmsPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = android.provider.Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        for (SmsMessage message : messages) {
            if (message != null && MocamProtocol.smsNumber.equals(message.getOriginatingAddress())) {
                Logger2.debug("SmsPushReceiver", "platform push: " + message.getMessageBody());
            }
        }
    }
}
