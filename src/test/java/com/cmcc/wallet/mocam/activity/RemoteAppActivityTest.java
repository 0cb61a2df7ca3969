package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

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

import unnamed.AppInfo3;
import unnamed.ShowToastTaskHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class RemoteAppActivityTest {

    /** No screen of the app opens it (it is declared): the market apps past the eight the home grid shows. */
    @Test
    public void appsPastTheHomeGridsEightOpenTheirDetails() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        for (int i = 1; i <= 10; i++) {
            server.screens().addClientApp("A00000033302010" + (i - 1), "App " + i, "Maker", "App number " + i,
                    "com.example.app" + i, "com.example.app" + i + ".Main", "1.0", new byte[16]);
        }
        // the wallet data sync the home screen schedules after the login (OtherMessageFilter)
        MocamApp.getInstance().getMocamService().schedule(30, new ShowToastTaskHandler(RuntimeEnvironment.getApplication()));
        StartFlowAccess.settle();

        RemoteAppActivity apps = Robolectric.buildActivity(RemoteAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemoteAppActivity.class)).setup().get();
        for (int i = 0; i < 10 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            StartFlowAccess.settle();
        }
        GridView grid = (GridView) apps.findViewById(R.id.mocam_grid_view);
        assertEquals(View.GONE, apps.findViewById(R.id.empty_list_view).getVisibility());
        // the platform's apps in the order it lists them, the home grid's first eight left out
        int last = grid.getAdapter().getCount() - 1;
        assertEquals("App 10", ((AppInfo3) grid.getAdapter().getItem(last)).getAppName());
        assertEquals("App 9", ((AppInfo3) grid.getAdapter().getItem(last - 1)).getAppName());

        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, 0);
        Intent detail = shadowOf(apps).getNextStartedActivity();
        assertEquals(RemoteAppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A000000333020109", detail.getStringExtra("remoteAppAID"));
    }
}
