package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import unnamed.AppDao;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class RemoteAppDetailActivityTest {

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view showing the text, under root. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The platform offers one client app; the wallet starts, and its cell on the Apps tab opens the app's page. */
    private static RemoteAppDetailActivity busPassFromTheAppsTab() throws Exception {
        StartFlowAccess.phone();
        WalletPlatformServer.get().screens().clearClientApps();
        WalletPlatformServer.get().screens().addClientApp("A0000003330201", "Bus pass", "City Transit", "Top up the bus pass",
                "com.example.buspass", "com.example.buspass.Main", "2.1", 21, new byte[4096]);
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.start()).setup().get();
        // the login's data sync stores the platform's client apps and refreshes the Apps tab
        StartFlowAccess.settle();
        ((RadioButton) home.findViewById(R.id.tab2)).performClick();
        ((View) find(home.findViewById(R.id.remote_app_grid), "Bus pass").getParent()).performClick();
        return Robolectric.buildActivity(RemoteAppDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void clientAppDownloadsAndItsInstallerOpens() throws Exception {
        RemoteAppDetailActivity detail = busPassFromTheAppsTab();
        assertEquals("Bus pass", text(detail, R.id.detail_appname_view));
        assertEquals("City Transit", text(detail, R.id.desc_view));
        assertEquals("2.1", text(detail, R.id.charge_idtext));
        assertEquals(detail.getString(R.string.mocam_app_status_download), text(detail, R.id.detail_status_text));

        detail.findViewById(R.id.main_action_layout).performClick();
        for (int i = 0; i < 20 && AppDao.getByAppAid(detail, "A0000003330201").getAppStatus() != 4; i++) {
            StartFlowAccess.settle();
        }
        // downloaded (its MD5 is the platform's): the page says so and the system installer opens the APK
        assertEquals(detail.getString(R.string.mocam_app_status_reserved), text(detail, R.id.detail_status_text));
        Intent installer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(4096, new File(installer.getData().getPath()).length());
    }

    @Test
    public void downloadStopsWhenThePhoneHasNoRoomForTheApk() throws Exception {
        RemoteAppDetailActivity detail = busPassFromTheAppsTab();
        org.robolectric.shadows.ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262144, 0, 0);

        detail.findViewById(R.id.main_action_layout).performClick();
        for (int i = 0; i < 20 && AppDao.getByAppAid(detail, "A0000003330201").getAppStatus() == 1; i++) {
            StartFlowAccess.settle();
        }
        assertEquals(3, AppDao.getByAppAid(detail, "A0000003330201").getAppStatus());
        assertEquals(true, text(detail, R.id.detail_status_text).startsWith(detail.getString(R.string.mocam_app_status_apk_downloaded)));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void anInstalledOlderVersionIsOfferedTheCataloguesUpdate() throws Exception {
        StartFlowAccess.phone();
        WalletPlatformServer.get().screens().clearClientApps();
        WalletPlatformServer.get().screens().addClientApp("A0000003330201", "Bus pass", "City Transit", "Top up the bus pass",
                "com.example.buspass", "com.example.buspass.Main", "2.1", 21, new byte[4096]);
        MyTabTest.install("com.example.buspass", 20);
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.start()).setup().get();
        StartFlowAccess.settle();
        ((RadioButton) home.findViewById(R.id.tab2)).performClick();
        ((View) find(home.findViewById(R.id.remote_app_grid), "Bus pass").getParent()).performClick();

        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.common_util2_button1),
                StartFlowAccess.positiveButton(offer).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
