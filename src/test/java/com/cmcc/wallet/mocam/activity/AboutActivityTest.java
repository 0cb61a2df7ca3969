package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class AboutActivityTest {

    @Test
    public void updateRowAsksThePlatformRowsOpenShareAndHelpAndLogoutSignsOut() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        server.setLatestVersion(99);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        about.findViewById(R.id.about_layout_1).performClick();
        StartFlowAccess.settle();
        assertTrue(server.requests().contains("" + WalletPlatformServer.VERSION));
        // the newer version's answer (17) shows the update dialog
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof unnamed.LoadingDialog2));
        ShadowDialog.getLatestDialog().dismiss();

        about.findViewById(R.id.about_view_1).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.about_view_2).performClick();
        assertEquals(SettingHelpActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        about.findViewById(R.id.about_button_1).performClick();
        StartFlowAccess.settle();
        assertNull(MocamSettings.getInstance(about).getPelvotixSessionId());
        assertTrue(MocamApp.getInstance().isExitRequested());
    }
}
