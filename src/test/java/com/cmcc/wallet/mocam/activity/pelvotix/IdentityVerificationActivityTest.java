package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class IdentityVerificationActivityTest {

    @Test
    public void verificationLoadsTheBanksAndGoesOnToAddACard() throws Exception {
        // a user without real-name verification taps a service of the Apps tab and agrees to verify
        com.cmcc.wallet.mocam.activity.AppsTabTest.tap(StartFlowAccess.registerAndStart(), com.cmcc.wallet.R.string.service);
        StartFlowAccess.confirmLatestDialog();
        IdentityVerificationActivity identity = (IdentityVerificationActivity)
                com.nornetro.androidapp.CyberTestSupport.await(IdentityVerificationActivity.class);
        identity.findViewById(R.id.add_bankcard_btn).performClick();
        StartFlowAccess.settle();

        Intent next = shadowOf(identity).getNextStartedActivity();
        assertEquals(AddBankCardNumberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("addBankfor", 0));
        AddBankCardNumberActivity add = Robolectric.buildActivity(AddBankCardNumberActivity.class, next).setup().get();
        // The bank list the verification loaded names the banks the wallet takes.
        String texts = TradingRecordActivityTest.texts(add.getWindow().getDecorView());
        assertEquals(texts, true, texts.contains("中国银行"));
    }
}
