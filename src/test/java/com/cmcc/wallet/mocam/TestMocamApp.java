package com.cmcc.wallet.mocam;

import android.content.ComponentName;
import android.content.Intent;

import com.cmcc.wallet.mocam.service.MocamService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * MocamApp as Robolectric runs it: the system would bind the wallet's MocamService for the app,
 * Robolectric has no service manager, so the service is created here and its binder handed to the
 * binding MocamApp.onCreate makes; each test's app starts as a new process would, without the
 * settings singleton or event bus of an earlier test; and Robolectric's tear-down onTerminate (never called on a
 * phone) must not exit the test JVM.
 */
public class TestMocamApp extends MocamApp {
    @Override
    public void onCreate() {
        // A new process: the settings singleton of an earlier test's app would keep that app's state.
        try {
            java.lang.reflect.Field settings = unnamed.MocamSettings.class.getDeclaredField("instance");
            settings.setAccessible(true);
            settings.set(null, null);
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

    @Override
    public void onTerminate() {
    }
}
