package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.widget.PasswordEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PassfreeSettingActivityTest {

    @Test
    public void passwordFreeLimitIsSetWithThePayPassword() throws Exception {
        // The settings open with the platform's password-free limit (500, off).
        PasswordModifyActivity settings = PasswordModifyActivityTest.openSettings();
        WalletPlatformServer.get().money().setPayPassword("123456");
        settings.findViewById(R.id.passfree_layout).performClick();
        PassfreeSettingActivity passfree = Robolectric.buildActivity(PassfreeSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("250", ((TextView) passfree.findViewById(R.id.passfree_use_amount_50)).getText().toString());

        ((RadioGroup) passfree.findViewById(R.id.radiogroup_passfree_range)).check(R.id.passfree_use_50);
        ((PasswordEditText) passfree.findViewById(R.id.passfree_pwd)).append("123456");
        passfree.findViewById(R.id.btn_update_ok).performClick();
        StartFlowAccess.settle();

        assertTrue(passfree.isFinishing());
        assertTrue(MocamApp.getInstance().isPassFreeOn());
        assertEquals("250" + settings.getString(R.string.yuan),
                ((TextView) settings.findViewById(R.id.disambiguate_range_text)).getText().toString());

        // Tapping it again, once confirmed, turns password-free payment off.
        settings.findViewById(R.id.passfree_layout).performClick();
        StartFlowAccess.confirmLatestDialog();
        StartFlowAccess.settle();
        assertFalse(MocamApp.getInstance().isPassFreeOn());
        assertEquals(settings.getString(R.string.agreement_weiyue),
                ((TextView) settings.findViewById(R.id.disambiguate_status_text)).getText().toString());
    }
}
