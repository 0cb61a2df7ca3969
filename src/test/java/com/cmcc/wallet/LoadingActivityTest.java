package com.cmcc.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MocamSettings;
import unnamed.Sha1Util;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class LoadingActivityTest {

    /** A fresh install registers by text message, logs in and ends on the home screen. */
    @Test
    public void freshInstallRegistersAndOpensHome() throws Exception {
        WalletPlatformServer server = StartFlow.phoneWithSim();
        Intent next = StartFlow.startFromLauncher();
        assertNotNull(next);
        assertEquals(WalletHomeActivity.class.getName(), next.getComponent().getClassName());
        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(StartFlow.MOBILE, settings.getMobileNo());
        assertNotNull(server.account(Sha1Util.sha1Hex(StartFlow.IMSI)));
    }
}
