package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class AboutActivityTest {

    /** A new user's start: the home screen it opens, on its More tab. */
    public static WalletHomeActivity moreTab() throws Exception {
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.registerAndStart()).setup().get();
        StartFlowAccess.settle();
        ((RadioButton) home.findViewById(R.id.tab4)).performClick();
        StartFlowAccess.settle();
        return home;
    }

    /** Taps the More tab's row; returns the screen it opens (its controller, to destroy it once finished). */
    public static <T extends android.app.Activity> ActivityController<T> open(WalletHomeActivity home, int row, Class<T> type) throws Exception {
        home.findViewById(row).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, opened).setup();
        StartFlowAccess.settle();
        return screen;
    }

    /** About, opened from the More tab: the update row asks the platform (a current version is no failure, a newer one offers the update); share, help and log out. */
    @Test
    public void updateRowAsksThePlatformRowsOpenShareAndHelpAndLogoutSignsOut() throws Exception {
        AboutActivity about = open(moreTab(), R.id.about_layout, AboutActivity.class).get();
        WalletPlatformServer server = WalletPlatformServer.get();
        android.content.pm.PackageInfo own = about.getPackageManager().getPackageInfo(about.getPackageName(), 0);
        server.setLatestVersion(own.versionCode, own.versionName, new byte[0]);
        ShadowToast.reset();

        about.findViewById(R.id.about_layout_1).performClick();
        StartFlowAccess.settle();
        assertTrue(server.requests().contains("" + WalletPlatformServer.VERSION));
        assertNotEquals(about.getString(R.string.get_mcoam_update_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(about.isBusy);

        server.setLatestVersion(99, "9.9", new byte[1536]);
        about.findViewById(R.id.about_layout_1).performClick();
        StartFlowAccess.settle();
        // the newer version's answer (17) shows the update dialog with its name and the size of its apk
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof unnamed.LoadingDialog2));
        String message = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
        assertTrue(message, message.contains("\u65b0\u7248\u672c\uff1a9.9\n\u5927\u5c0f\uff1a1.50KB"));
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
