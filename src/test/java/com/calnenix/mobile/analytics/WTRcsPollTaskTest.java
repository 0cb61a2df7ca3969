package com.calnenix.mobile.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WTRcsPollTaskTest {

    private CalnenixStandInServer server;

    @Before
    public void forgetEarlierSdk() {
        WTApplicationTest.forgetSdk();
    }

    @After
    public void stopServerAndSdk() {
        server.stop();
        WTApplicationTest.stopSdk();
        WTApplicationTest.forgetSdk();
    }

    static WTDataCollector startSdk(Application app) throws InterruptedException {
        WTDataCollector.setApplication(app);
        WTDataCollector wtdc = WTDataCollector.getInstance();
        long deadline = System.currentTimeMillis() + 10000;
        while (wtdc.getRcsMonitor() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        return wtdc;
    }

    static void awaitValue(WTConfigSetting setting, String value) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!value.equals(setting.getValue()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @Test
    public void remoteSettingsAreAppliedOnceAndTheVersionIsSentBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new CalnenixStandInServer();
        server.pointAppAt(app);
        WTDataCollector wtdc = startSdk(app);
        server.putRemoteSetting("wt_dc_event_send_maximum", "42");
        WTRcsPollTask poll = wtdc.getRcsMonitor().newPollTask();

        poll.execute();
        awaitValue(WTConfigSetting.EVENTS_PER_SEND, "42");
        assertEquals(42, WTConfigSetting.EVENTS_PER_SEND.getParsedValue());
        assertEquals("42", new WTKvpStore("WTConfig", app).get("wt_dc_event_send_maximum"));

        poll.execute();
        List<Map<String, String>> polls = server.getPolls();
        assertEquals(2, polls.size());
        assertEquals("0", polls.get(0).get("version"));
        assertEquals("1", polls.get(0).get("rcs.metaChanged"));
        assertEquals("1", polls.get(1).get("version"));
        assertFalse(polls.get(1).containsKey("rcs.metaChanged"));
        assertTrue(polls.get(1).containsKey("wt.sdk_v"));
    }
}
