package com.cmcc.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: opens the manifest's launcher activity (or the activity named by
 * -Dstart=CLASS) in Robolectric with the real Application, follows the screens it starts, and prints
 * the activity on top and the texts on its screen. On the start screen it acts as the user: it
 * confirms the registration dialog, and the phone's SMS centre hands the registration text on to
 * the stand-in platform (StartFlow). The Application is MocamApp (TestMocamApp only hands
 * MocamService's binder to its binding, which Robolectric does not do). The stand-in servers under stubs/ run on 127.0.0.1 and
 * the app's address settings point at them. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        startStandIns();
        // A phone with a SIM: the start's device and account checks read it.
        StartFlow.phoneWithSim();
        String name = System.getProperty("start", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cmcc.wallet")
                : new Intent().setClassName("com.cmcc.wallet", name);
        if (intent == null) throw new IllegalStateException("the manifest declares no launcher activity");
        Activity top = open(intent);
        for (int step = 0; step < 10; step++) {
            Intent next;
            if (top instanceof LoadingActivity) {
                // The start screen's checks, its dialogs confirmed and the registration text delivered as a user's phone would.
                next = StartFlow.walk(top);
            } else {
                ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
                next = shadowOf(top).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) break;
            top = open(next);
        }
        // The system runs the app's own services that it started (Robolectric only records them).
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (started.getComponent() != null) {
                System.out.println("Service: " + started.getComponent().getClassName());
                Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Service.class), started)
                        .create().startCommand(0, 1);
            }
        }
        System.out.println("Top activity: " + top.getClass().getName());
        print(top.getWindow().getDecorView());
    }

    /** Starts each stand-in server and points the address setting of its part at it. */
    private static void startStandIns() throws Exception {
        String platform = com.cmcc.standin.WalletPlatformServer.start();
        setStatic("unnamed.MocamProtocol", "serverBaseUrl", platform);
        setStatic("unnamed.MocamProtocol", "serviceUrl", platform + getStatic("unnamed.MocamProtocol", "servletPath"));
        setStatic("unnamed.MocamProtocol", "helpUrl", platform + "tsm/mocam_help.jsp");
        com.brinofen.standin.CashierServer.start();
        new com.nornetro.androidapp.network.CyberStandInServer().start();
        setStatic("com.talretix.coupon.config.ApplicationConfig", "serverAddress",
                new com.talretix.coupon.server.CouponStandInServer().start());
        new com.calnenix.mobile.analytics.CalnenixStandInServer().pointAppAt(RuntimeEnvironment.getApplication());
    }

    /** Address settings are set by name, so the runner still starts while a part is out of the build. */
    private static void setStatic(String type, String field, Object value) {
        try {
            Class.forName(type).getField(field).set(null, value);
        } catch (ReflectiveOperationException e) {
            System.out.println("(" + type + " is not in the build)");
        }
    }

    private static Object getStatic(String type, String field) {
        try {
            return Class.forName(type).getField(field).get(null);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
