package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MocamSettings;

/** Nothing in the app starts these two screens: they open here by their declared intents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class NoSimPromptActivityTest {

    @Test
    public void confirmingTheNoSimPromptForgetsTheSim() throws Exception {
        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setImsi("imsi-hash");
        settings.setSeid("0000000000001234");
        NoSimPromptActivity prompt = Robolectric.buildActivity(NoSimPromptActivity.class,
                NoSimPromptActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        com.cmcc.wallet.StartFlowAccess.positiveButton(dialog).performClick();
        assertTrue(prompt.isFinishing());
        assertTrue(TextUtils.isEmpty(settings.getImsi()));
        assertTrue(TextUtils.isEmpty(settings.getSeid()));
    }

    @Test
    public void noNfcBridgeGoesOnToTheHomeScreen() {
        NoNfcBridgeActivity bridge = Robolectric.buildActivity(NoNfcBridgeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoNfcBridgeActivity.class)).setup().get();
        assertFalse(bridge.isFinishing());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(WalletHomeActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(bridge).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bridge.isFinishing());
    }
}
