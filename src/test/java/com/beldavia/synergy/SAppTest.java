package com.beldavia.synergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calnenix.mobile.analytics.CalnenixStandInServer;
import com.calnenix.mobile.analytics.WTDataCollector;
import com.mobile.carrier.lottery.SporeLottery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ExternalAppLauncher;
import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class SAppTest {

    private CalnenixStandInServer analytics;

    @After
    public void stopAnalytics() {
        analytics.stop();
        ReflectionHelpers.callInstanceMethod(WTDataCollector.getInstance(), "shutdown");
        ReflectionHelpers.setStaticField(WTDataCollector.class, "_instance", null);
    }

    /** The paths (dcsuri) and titles of the events the collection server has received. */
    List<String> received(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (analytics.getEvents().size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        List<String> events = new ArrayList<>();
        for (Map<String, String> event : analytics.getEvents()) {
            events.add(event.get("dcsuri") + " " + event.get("WT.ti"));
        }
        return events;
    }

    @Test
    public void walletOpensTheLotteryWithItsSessionAndTheLotteryVisitIsCollected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the SDK is one a process: start this application's own
        ReflectionHelpers.setStaticField(WTDataCollector.class, "_instance", null);
        WTDataCollector.setApplication(app);
        analytics = new CalnenixStandInServer();
        analytics.pointAppAt(app);
        // send each event as soon as it is stored
        WTDataCollector.getInstance().setConfigSetting("wt_dc_auto_send_threshold_percent", "0");
        MocamSettings settings = MocamSettings.getInstance(app);
        settings.setPelvotixSessionId("lottery-session-1");
        settings.setMobileNo("13900000001");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        ExternalAppLauncher.openLotteryActivity(home);
        SApp splash = Robolectric.buildActivity(SApp.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("lottery-session-1", SApp.getSessionId());
        assertEquals("13900000001", SApp.getMobileNum());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SporeLottery.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SporeLottery lottery = Robolectric.buildActivity(SporeLottery.class, next).setup().get();
        WebView page = (WebView) ((ViewGroup) lottery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());

        List<String> events = received(4);
        assertTrue(events.toString(), events.contains("module/create " + SApp.class.getName()));
        assertTrue(events.toString(), events.contains("module/resume " + SApp.class.getName()));
        assertTrue(events.toString(), events.contains("module/create " + SporeLottery.class.getName()));
        assertTrue(events.toString(), events.contains("module/resume " + SporeLottery.class.getName()));
    }

    @Test
    public void backDuringTheSplashOpensNoLottery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(WTDataCollector.class, "_instance", null);
        WTDataCollector.setApplication(app);
        analytics = new CalnenixStandInServer();
        analytics.pointAppAt(app);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        ExternalAppLauncher.openLotteryActivity(home);
        SApp splash = Robolectric.buildActivity(SApp.class, shadowOf(home).getNextStartedActivity()).setup().get();
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
