// Stand-in for the Baidu push SDK's PushManager: a push service with no server behind it; it keeps
// what the app asks of it (started, api key, LBS, notification builders, tag listing), answers a
// start with a bind result to the app's push receiver and, while started, delivers the messages pushed
// to the app (deliverMessage) to that receiver as the push service hands them on.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class PushManager {
    private static boolean working;
    private static String apiKey;
    private static boolean lbsEnabled;
    private static int tagListRequests;
    private static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<Integer, CustomPushNotificationBuilder>();

    public static synchronized void startWork(Context context, int loginType, String key) {
        working = true;
        apiKey = key;
        // The push service answers a bind with the ids it gave this app on this device.
        String appKey = context.getPackageName() + ":" + key;
        Intent result = new Intent("com.baidu.android.pushservice.action.BIND_RESULT");
        result.setPackage(context.getPackageName());
        result.putExtra("error_code", 0);
        result.putExtra("user_id", Long.toString(appKey.hashCode() & 0xffffffffL));
        result.putExtra("channel_id", Long.toString((appKey + ":channel").hashCode() & 0xffffffffL));
        context.sendBroadcast(result);
    }

    /** A message pushed to this app: the push service hands its text to the app's push receiver. */
    public static synchronized void deliverMessage(Context context, String message) {
        if (!working) {
            return;
        }
        Intent pushed = new Intent("com.baidu.android.pushservice.action.MESSAGE");
        pushed.setPackage(context.getPackageName());
        pushed.putExtra("message_string", message);
        context.sendBroadcast(pushed);
    }

    public static synchronized void stopWork(Context context) {
        working = false;
        lbsEnabled = false;
    }

    public static synchronized void enableLbs(Context context) {
        lbsEnabled = true;
    }

    public static synchronized void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
        builders.put(Integer.valueOf(id), builder);
    }

    /** The tags come back through the push receiver; this stand-in has none, so it only counts the asks. */
    public static synchronized void listTags(Context context) {
        tagListRequests++;
    }
}
