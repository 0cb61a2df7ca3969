package com.cmcc.wallet.mocam.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.cmcc.wallet.LoadingActivity;
import com.cmcc.wallet.mocam.TestMocamApp;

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

    /** The start screen starts the push service; its bind answer leaves the push ids the platform is later told. */
    @Test
    public void startStoresThePushBind() {
        Robolectric.buildActivity(LoadingActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(settings.isBaiduPushBind());
        assertFalse(TextUtils.isEmpty(settings.getReturnUserId()));
        assertFalse(TextUtils.isEmpty(settings.getReturnChannelId()));
    }
}
