package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppInfo3;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class RemoteAppActivityTest {

    /** The Apps tab holds the first eight synced client apps; its "more apps" cell lists the rest, each opening its page. */
    @Test
    public void appsTabShowsEightSyncedAppsAndTheListTheRest() throws Exception {
        StartFlowAccess.phone();
        WalletPlatformServer server = WalletPlatformServer.get();
        server.screens().clearClientApps();
        for (int i = 1; i <= 10; i++) {
            server.screens().addClientApp("A00000033302010" + (i - 1), "App " + i, "Maker", "App number " + i,
                    "com.example.app" + i, "com.example.app" + i + ".Main", "1.0", 1, new byte[16]);
        }
        WalletHomeActivity home = Robolectric.buildActivity(WalletHomeActivity.class, StartFlowAccess.start()).setup().get();
        // the login's data sync stores the platform's client apps and refreshes the Apps tab
        StartFlowAccess.settle();
        ((RadioButton) home.findViewById(R.id.tab2)).performClick();
        View grid = home.findViewById(R.id.remote_app_grid);
        assertNotNull(RemoteAppDetailActivityTest.find(grid, "App 8"));
        assertNull(RemoteAppDetailActivityTest.find(grid, "App 9"));

        ((View) RemoteAppDetailActivityTest.find(grid, home.getString(R.string.remote_app_more)).getParent()).performClick();
        RemoteAppActivity apps = Robolectric.buildActivity(RemoteAppActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            StartFlowAccess.settle();
        }
        GridView list = (GridView) apps.findViewById(R.id.mocam_grid_view);
        assertEquals(View.GONE, apps.findViewById(R.id.empty_list_view).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("App 9", ((AppInfo3) list.getAdapter().getItem(0)).getAppName());
        assertEquals("App 10", ((AppInfo3) list.getAdapter().getItem(1)).getAppName());

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent detail = shadowOf(apps).getNextStartedActivity();
        assertEquals(RemoteAppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A000000333020109", detail.getStringExtra("remoteAppAID"));
    }
}
