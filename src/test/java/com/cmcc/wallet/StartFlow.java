package com.cmcc.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.Button;

import com.cmcc.standin.WalletPlatformServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;

import unnamed.MocamProtocol;

/**
 * Test helper: a phone with a SIM whose platform is the stand-in server, and the start screen
 * walked as a user walks it (each dialog confirmed, the registration text delivered by the SMS
 * centre) until it opens the next screen.
 */
final class StartFlow {
    /** Each phone gets its own SIM: the stand-in platform keeps its accounts for the whole test run. */
    static String IMSI;
    private static int phones;
    static final String MOBILE = "13800000000";

    static WalletPlatformServer phoneWithSim() {
        // The protocol singleton an earlier test's app made would keep that app's context.
        org.robolectric.util.ReflectionHelpers.setStaticField(MocamProtocol.class, "instance", null);
        String base = WalletPlatformServer.start();
        MocamProtocol.serverBaseUrl = base;
        MocamProtocol.serviceUrl = base + MocamProtocol.servletPath;
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        IMSI = String.format("4600012345%05d", ++phones);
        shadowOf(tm).setSubscriberId(IMSI);
        shadowOf(tm).setDeviceId("861234567890123");
        // The system's SmsManager outlives a test: the text an earlier test's phone sent is not this phone's.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setMacAddress("02:00:00:12:34:56");
        // Robolectric's phone has an NFC adapter; like NFC phones it also has card emulation (HCE).
        shadowOf(app.getPackageManager()).setSystemFeature(
                android.content.pm.PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        // The user is in the wallet: the system reports the wallet's own task on top (what
        // getRunningTasks tells an app since Android 5), Robolectric reports no task unless told.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = new android.content.ComponentName(app, LoadingActivity.class);
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        // and has free storage (Robolectric's StatFs reports none unless told): 1 GB for the app's files
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getFilesDir(), 262144, 262144, 262144);
        return withPayPassword(MOBILE);
    }

    /**
     * The SIM's number is one the platform holds with a pay password, so the home screen does not
     * first lead the user to set one (tests of a user without one clear it).
     */
    static WalletPlatformServer withPayPassword(String mobile) {
        WalletPlatformServer server = WalletPlatformServer.get();
        server.register(unnamed.Sha1Util.sha1Hex(IMSI), mobile);
        server.money().setPayPassword("123456");
        return server;
    }

    /** A phone with NFC: the wallet's secure element (the Open Mobile API stand-in) answers the device check. */
    static void withNfc() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
    }

    /** The texts (message and buttons) of each dialog the last walk confirmed. */
    static final java.util.List<String> confirmed = new java.util.ArrayList<>();

    /** Runs the start screen until it starts another screen; returns that screen's intent (null if none). */
    static Intent walk(Activity loading) throws Exception {
        String lastSms = null;
        confirmed.clear();
        for (int i = 0; i < 100; i++) {
            awaitBackground();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                confirmed.add(com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivityTest.texts(dialog.getWindow().getDecorView()));
                positiveButton(dialog).performClick();
            }
            ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
            if (sms != null && !sms.getText().equals(lastSms)) {
                lastSms = sms.getText();
                WalletPlatformServer.get().receiveSms(MOBILE, lastSms);
                sms.getSentIntent().send(Activity.RESULT_OK);
            }
            Intent next = shadowOf(loading).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Starts the wallet from the launcher; the start screen, finished, is then destroyed as the system does. */
    static Intent startFromLauncher() throws Exception {
        return startWith(new Intent(Intent.ACTION_MAIN));
    }

    /** Starts the wallet with the given start intent (a card's client opening it names its package). */
    static Intent startWith(Intent intent) throws Exception {
        org.robolectric.android.controller.ActivityController<LoadingActivity> controller =
                Robolectric.buildActivity(LoadingActivity.class, intent).setup();
        Intent next = walk(controller.get());
        if (controller.get().isFinishing()) {
            controller.pause().stop().destroy();
        }
        return next;
    }

    /** The wallet's dialogs (AppDialog and its kinds) keep their buttons in AppDialog's fields. */
    static Button positiveButton(Dialog dialog) throws Exception {
        Class<?> type = dialog.getClass();
        while (type.getSuperclass() != Dialog.class) {
            type = type.getSuperclass();
        }
        java.lang.reflect.Field field = type.getDeclaredField("positiveButton");
        field.setAccessible(true);
        return (Button) field.get(dialog);
    }

    static void settle() throws Exception {
        for (int i = 0; i < 6; i++) {
            awaitBackground();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        awaitBackground();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final String[] SYSTEM_CODE = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.robolectric.",
            "android.", "androidx.", "com.android.", "dalvik.", "libcore.", "org.junit.", "junit.", "org.apache.maven.",
            "org.conscrypt.", "com.google."};

    /** Threads found running through a whole wait (a loop that never rests): not waited for again. */
    private static final java.util.Set<Thread> restless = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Thread, Boolean>());

    /** The threads other than the test's that run the app's or a stand-in's code (a request and its answer under way). */
    private static java.util.List<Thread> busyThreads() {
        java.util.List<Thread> busy = new java.util.ArrayList<>();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            if (thread.getKey() == Thread.currentThread() || restless.contains(thread.getKey())
                    || (state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED)) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                boolean system = false;
                for (String prefix : SYSTEM_CODE) {
                    system |= frame.getClassName().startsWith(prefix);
                }
                if (!system) {
                    busy.add(thread.getKey());
                    break;
                }
            }
        }
        return busy;
    }

    /**
     * Waits (real time, at most 10 s) until no thread runs the app's or a stand-in's code, running what
     * those threads hand the main thread meanwhile, so the fake clock does not move on while a request is under way.
     */
    static void awaitBackground() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            java.util.List<Thread> busy = busyThreads();
            if (busy.isEmpty()) {
                return;
            }
            if (i == 499) {
                restless.addAll(busy);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
