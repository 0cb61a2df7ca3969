package com.cmcc.wallet.mocam.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class BaiDuPushReceiverTest {

    /** The start screen starts the push service; its bind answer leaves the push ids, which the platform is told once logged in. */
    @Test
    public void startStoresThePushBindAndTellsThePlatform() throws Exception {
        Intent home = StartFlowAccess.registerAndStart();
        Robolectric.buildActivity(WalletHomeActivity.class, home).setup();
        StartFlowAccess.settle();

        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(settings.isBaiduPushBind());
        assertFalse(TextUtils.isEmpty(settings.getReturnUserId()));
        assertFalse(TextUtils.isEmpty(settings.getReturnChannelId()));
        WalletPlatformServer.Account account = WalletPlatformServer.get().account(settings.getImsi());
        assertEquals(settings.getReturnUserId(), account.pushUserId);
        assertEquals(settings.getReturnChannelId(), account.pushChannelId);
    }
}
