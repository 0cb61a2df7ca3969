package com.cmcc.wallet.mocam;

import android.content.ComponentName;
import android.content.Intent;

import com.cmcc.wallet.mocam.service.MocamService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * MocamApp as Robolectric runs it: the system would bind the wallet's MocamService for the app,
 * Robolectric has no service manager, so the service is created here and its binder handed to the
 * binding MocamApp.onCreate makes; each test's app starts as a new process would, without the
 * settings singleton or event bus of an earlier test; and Robolectric's tear-down onTerminate (never called on a
 * phone) must not exit the test JVM: it ends the test's timers, as the end of its process would.
 */
public class TestMocamApp extends MocamApp {
    @Override
    public void onCreate() {
        // A new process: the settings singleton of an earlier test's app would keep that app's state. It is
        // this app's at once (not first dropped), so an earlier test's thread asking for it meanwhile does
        // not make it that app's (its device feature giving this phone no SE).
        try {
            java.lang.reflect.Field settings = unnamed.MocamSettings.class.getDeclaredField("instance");
            settings.setAccessible(true);
            java.lang.reflect.Constructor<unnamed.MocamSettings> own = unnamed.MocamSettings.class.getDeclaredConstructor(android.content.Context.class);
            own.setAccessible(true);
            settings.set(null, own.newInstance(this));
            // and without its event bus, where an earlier test's screens stay registered
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent("com.cmcc.wallet.intent.ACT_MASTER_SER_NEW").setPackage(getPackageName());
        MocamService service = Robolectric.setupService(MocamService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(this, MocamService.class), service.onBind(intent));
        super.onCreate();
    }

    /**
     * The test's process ends: the daemon Timers its screens left (HandlerTimers', which nothing cancels) end with it,
     * each as Timer.cancel() ends it, so that none hands a message to the next test's main looper.
     */
    @Override
    public void onTerminate() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread") && thread.getName().startsWith("Timer-")) {
                Object queue = ReflectionHelpers.getField(thread, "queue");
                synchronized (queue) {
                    ReflectionHelpers.setField(thread, "newTasksMayBeScheduled", false);
                    ReflectionHelpers.callInstanceMethod(queue, "clear");
                    queue.notify();
                }
            }
        }
    }
}
