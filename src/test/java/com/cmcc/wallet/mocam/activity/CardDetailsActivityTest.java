package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class CardDetailsActivityTest {

    @Test
    public void downloadWritesTheCardToTheSimThroughThePlatform() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        // the device check found an NFC phone whose SIM holds the wallet's secure element
        MocamSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setDeviceFeature(0);
        android.app.Activity market = Robolectric.setupActivity(android.app.Activity.class);
        CardDetailsActivity.launch(market, "A00000033301010103");
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class,
                org.robolectric.Shadows.shadowOf(market).getNextStartedActivity()).setup().get();
        TextView provider = (TextView) details.findViewById(R.id.card_detail_app_provider);
        for (int i = 0; i < 20 && !"会员卡".equals(provider.getText().toString()); i++) {
            StartFlowAccess.settle();
        }
        assertEquals("会员卡", provider.getText().toString());

        // not on the SIM yet: the action is the download (id 0)
        View download = details.findViewById(0);
        download.performClick();
        for (int i = 0; i < 20 && !server.requests().contains("ExecAPDUsRequest"); i++) {
            StartFlowAccess.settle();
        }
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            StartFlowAccess.settle();
        }
        assertEquals(details.getString(R.string.card_install_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.installedOn("0000000000001234").contains("A00000033301010103"));
    }
}
