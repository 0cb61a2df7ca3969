// Stand-in for the Baidu push SDK's PushManager: a push service with no server behind it; it keeps
// what the app asks of it (started, api key, LBS, notification builders, tag listing) and delivers
// no messages.
package com.baidu.android.pushservice;

import android.content.Context;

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
