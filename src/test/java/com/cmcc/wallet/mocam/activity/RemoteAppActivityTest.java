package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class RemoteAppActivityTest {

    @Test
    public void asksThePlatformAndSaysWhenNoMoreAppsThanTheHomeGridExist() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        int asked = server.requests().size();
        // declared, though no screen of the app opens it
        RemoteAppActivity apps = Robolectric.buildActivity(RemoteAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemoteAppActivity.class)).setup().get();
        for (int i = 0; i < 10 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            StartFlowAccess.settle();
        }

        assertEquals("ApplicationListRequest", server.requests().get(asked));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, apps.findViewById(R.id.empty_list_view).getVisibility());
        assertFalse(apps.findViewById(R.id.mocam_grid_view).isEnabled());
    }
}
