package com.calnenix.mobile.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WTConfigTest {

    @Test
    public void storedValuesWinWhenValidAndTheCollectionUrlFollowsItsApiVersion() {
        Application app = RuntimeEnvironment.getApplication();
        WTKvpStore store = new WTKvpStore("WTConfig", app);
        store.set("wt_dc_send_interval_millis", "0");
        store.set("wt_dc_dcsid", "not a dcsid");
        store.set("wt_dc_collection_url_base", "http://127.0.0.1:9/v1/");
        store.set("wt_dc_debug", "false");
        WTConfig config = new WTConfig(app);

        config.load(app.getResources(), store, false);
        assertEquals(600000, WTConfigSetting.SEND_INTERVAL_MILLIS.getParsedValue());
        assertEquals("dcswalletanalytics0000000_0001", WTConfigSetting.DCSID.getValue());
        assertEquals("http://127.0.0.1:9/v1/dcswalletanalytics0000000_0001/event.svc",
                config.getCollectionUrl().toString());

        assertFalse(config.setConfig("wt_dc_collection_url_base", "http://127.0.0.1:9/api/", true));
        assertEquals(true, config.setConfig("wt_dc_collection_url_base", "http://127.0.0.1:9/v2", true));
        assertEquals("http://127.0.0.1:9/v2/dcswalletanalytics0000000_0001", config.getCollectionUrl().toString());
        assertEquals("http://127.0.0.1:9/v2", store.get("wt_dc_collection_url_base"));
    }
}
