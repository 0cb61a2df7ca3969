package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;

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

import com.cmcc.wallet.mocam.MocamApp;

import unnamed.AppDao;
import unnamed.ShowToastTaskHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class RemoteAppDetailActivityTest {

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void marketAppShowsItsDetailsAndDownloads() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        server.screens().addClientApp("A0000003330201", "Bus pass", "City Transit", "Top up the bus pass",
                "com.example.buspass", "com.example.buspass.Main", "2.1", new byte[4096]);
        // the wallet data sync the home screen schedules after the login (OtherMessageFilter)
        MocamApp.getInstance().getMocamService().schedule(30, new ShowToastTaskHandler(RuntimeEnvironment.getApplication()));
        StartFlowAccess.settle();

        // the apps tab opens a market app that is not installed by its id
        RemoteAppDetailActivity detail = Robolectric.buildActivity(RemoteAppDetailActivity.class,
                RemoteAppDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "A0000003330201")).setup().get();
        assertEquals("Bus pass", text(detail, R.id.detail_appname_view));
        assertEquals("City Transit", text(detail, R.id.desc_view));
        assertEquals("2.1", text(detail, R.id.charge_idtext));
        assertEquals(detail.getString(R.string.mocam_app_status_download), text(detail, R.id.detail_status_text));

        detail.findViewById(R.id.main_action_layout).performClick();
        for (int i = 0; i < 20 && AppDao.getByAppAid(detail, "A0000003330201").getAppStatus() == 1; i++) {
            StartFlowAccess.settle();
        }
        // the APK came from the platform: the app is downloaded and waits to be installed
        assertEquals(3, AppDao.getByAppAid(detail, "A0000003330201").getAppStatus());
        assertEquals(true, text(detail, R.id.detail_status_text).startsWith(detail.getString(R.string.mocam_app_status_apk_downloaded)));
    }
}
