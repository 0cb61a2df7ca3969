package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class ExternalAppActivityTest {

    @Test
    public void listedAppOpensItsDownloadOrTheInstalledApp() throws Exception {
        WalletHomeActivity home = AboutActivityTest.moreTab();
        WalletPlatformServer server = WalletPlatformServer.get();
        server.screens().addExternalApp("Bus Pass", "com.example.bus", "com.example.bus.Main");
        ExternalAppActivity apps = AboutActivityTest.open(home, R.id.app_recommend, ExternalAppActivity.class).get();

        ListView list = (ListView) apps.findViewById(R.id.list);
        int row = list.getHeaderViewsCount();
        assertEquals("Bus Pass", ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.text_view)).getText().toString());
        list.performItemClick(null, row, row);
        Intent next = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(server.baseUrl() + "app/com.example.bus.apk", next.getDataString());

        // once installed, the same row opens the app's activity
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = "com.example.bus";
        shadowOf(apps.getPackageManager()).installPackage(installed);
        list.performItemClick(null, row, row);
        assertEquals(new android.content.ComponentName("com.example.bus", "com.example.bus.Main"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }
}
