package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MocamSettings;


@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class NFCSettingActivityTest {

    @Test
    public void phoneWithoutTheWalletsNfcIsSentToTheConditionsAndCardsCanBeManaged() throws Exception {
        WalletHomeActivity home = WalletHomeMoreTabTest.moreTab();
        // the device check found nothing missing on this phone; it has no SE id yet
        MocamSettings.getInstance(RuntimeEnvironment.getApplication()).setDeviceFeature(0);
        NFCSettingActivity nfc = WalletHomeMoreTabTest.open(home, R.id.nfc_layout, NFCSettingActivity.class);
        assertEquals(nfc.getString(R.string.lable_nfc_status_disable),
                ((TextView) nfc.findViewById(R.id.nfc_status)).getText().toString());

        TextView notSupported = (TextView) nfc.findViewById(R.id.nfc_not_support_link);
        assertEquals(View.VISIBLE, notSupported.getVisibility());
        notSupported.performClick();
        assertEquals(BaseConditionActivity1.class.getName(),
                shadowOf(nfc).getNextStartedActivity().getComponent().getClassName());

        nfc.findViewById(R.id.up_rl_wallet_manage_select).performClick();
        assertEquals(WalletManageActivity.class.getName(),
                shadowOf(nfc).getNextStartedActivity().getComponent().getClassName());
    }
}
