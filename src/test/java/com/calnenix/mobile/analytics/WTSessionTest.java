package com.calnenix.mobile.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WTSessionTest {

    static final long MINUTE = 60000L;

    static WTKeyValuePairs event(long time) {
        WTKeyValuePairs event = new WTKeyValuePairs();
        event.put("wt.ets", String.valueOf(time));
        return event;
    }

    @Test
    public void sessionsSplitOnInactivityAndDaysInTheConfiguredZone() {
        Application app = RuntimeEnvironment.getApplication();
        WTConfigSetting.TIMEZONE.setValue("0");
        WTConfigSetting.SESSION_TIMEOUT_MILLIS.setValue("1800000");
        WTSession session = new WTSession(app, new WTConfig(app));
        long start = 1700000000000L - 1700000000000L % (24 * 60 * MINUTE) + (23 * 60 + 30) * MINUTE;

        WTKeyValuePairs first = event(start);
        session.processNextEvent(first);
        assertEquals("1", first.get("wt.vt_f"));
        assertEquals("1", first.get("wt.vt_f_s"));

        WTKeyValuePairs soon = event(start + 10 * MINUTE);
        session.processNextEvent(soon);
        assertFalse(soon.containsKey("wt.vt_f_s"));
        assertEquals(String.valueOf(start), soon.get("wt.vt_f_tlh"));
        assertFalse(soon.containsKey("wt.vt_f_d"));
        assertEquals(first.get("wt.vt_sid"), soon.get("wt.vt_sid"));

        WTKeyValuePairs later = event(start + 45 * MINUTE);
        session.processNextEvent(later);
        assertEquals("1", later.get("wt.vt_f_s"));
        assertEquals("1", later.get("wt.vt_f_d"));
        assertNotEquals(first.get("wt.vt_sid"), later.get("wt.vt_sid"));
        assertEquals(first.get("wt.vtid"), later.get("wt.vtid"));

        WTSession restarted = new WTSession(app, new WTConfig(app));
        assertEquals(session.getVisitorId(), restarted.getVisitorId());
        assertEquals(start + 45 * MINUTE, restarted.getLastEvent());
    }
}
