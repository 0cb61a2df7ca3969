package com.cmcc.wallet.mocam.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.activity.BaseConditionActivity2;
import com.cmcc.wallet.mocam.service.MocamService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receivers MocamApp, LoadingActivity and MocamService register, each sent its broadcast. */
@RunWith(RobolectricTestRunner.class)
public class WalletReceiversTest {

    /** A click on a wallet notification with no screen open starts the wallet again with the click's extras. */
    @Test
    public void notificationClickReopensTheWallet() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.cmcc.wallet.mocam.notification.click")
                .putExtra("noti_click_type", 17).putExtra("APP_AID", "A0001"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(17, started.getIntExtra("noti_click_type", 0));
        assertTrue(started.getBooleanExtra("is_re_active", false));
    }

    /** Turning the screen off makes the screen in front ask for the gesture password when it shows again. */
    @Test
    public void screenOffArmsThePatternCheck() {
        BaseConditionActivity2 page = Robolectric.buildActivity(BaseConditionActivity2.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isPatternTimeOn);
    }

    /** The home key on the start screen gives the start up. */
    @Test
    public void homeKeyClosesTheStartScreen() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isFinishing());
    }

    /** The UnionPay plug-in being installed puts the wallet service back to its unknown state. */
    @Test
    public void unionPayInstallResetsTheServiceState() {
        MocamService service = Robolectric.setupService(MocamService.class);
        service.setState(2);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.parse("package:com.unionpay.mobile.tsm")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, service.getState());
    }
}
