package com.calnenix.mobile.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = WTApplication.class)
public class WTApplicationTest {

    private CalnenixStandInServer server;

    @After
    public void stopServerAndSdk() {
        if (server != null) {
            server.stop();
        }
        stopSdk();
    }

    /**
     * The SDK is one per process: stop this test's SDK. It stays registered (stopped), so the
     * application's terminate at tear-down only drops its tasks.
     */
    static void stopSdk() {
        WTDataCollector.getInstance().shutdown();
    }

    /** Forgets the SDK of an earlier test, so the next setApplication starts a new one. */
    static void forgetSdk() {
        ReflectionHelpers.setStaticField(WTDataCollector.class, "_instance", null);
        ReflectionHelpers.setStaticField(WTDataCollector.class, "_application", null);
    }

    static List<Map<String, String>> awaitEvents(CalnenixStandInServer server, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (server.getEvents().size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        return server.getEvents();
    }

    static Map<String, String> find(List<Map<String, String>> events, String uri) {
        for (Map<String, String> event : events) {
            if (uri.equals(event.get("dcsuri"))) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void recordedEventIsStoredAndSentWhenTheAppTerminates() throws Exception {
        WTApplication app = (WTApplication) RuntimeEnvironment.getApplication();
        if (WTDataCollector.getInstance().getContext() != app.getApplicationContext()) {
            // an earlier test's SDK was still registered when this application started
            forgetSdk();
            app.onCreate();
        }
        server = new CalnenixStandInServer();
        server.pointAppAt(app);

        CalnenixDC.dcTrack("card_market_card_open", new String[] { "WT.cg_n", "card", "WT.ti", "open" });
        app.onTerminate();

        List<Map<String, String>> events = awaitEvents(server, 3);
        assertEquals(3, events.size());
        Map<String, String> start = find(events, "/application/start");
        Map<String, String> open = find(events, "card_market_card_open");
        assertNotNull(find(events, "/application/terminate"));
        assertEquals("dcswalletanalytics0000000_0001", open.get("dcsid"));
        assertEquals("card", open.get("WT.cg_n"));
        assertEquals("open", open.get("WT.ti"));
        assertEquals("1", start.get("wt.vt_f"));
        assertEquals(start.get("wt.vtid"), open.get("wt.vtid"));
        assertEquals(start.get("wt.vt_sid"), open.get("wt.vt_sid"));
    }
}
