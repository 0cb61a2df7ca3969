package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.widget.PasswordEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class PasswordChangeActivityTest {

    private static PasswordChangeActivity change(PasswordModifyActivity settings, String oldPassword, String newPassword)
            throws Exception {
        settings.findViewById(R.id.change_login_pwd_layout).performClick();
        PasswordChangeActivity change = Robolectric.buildActivity(PasswordChangeActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((PasswordEditText) change.findViewById(R.id.login_old_password)).append(oldPassword);
        ((PasswordEditText) change.findViewById(R.id.login_new_password)).append(newPassword);
        change.findViewById(R.id.btn_update_ok).performClick();
        StartFlowAccess.settle();
        return change;
    }

    @Test
    public void payPasswordChangesOnlyWithTheOldOne() throws Exception {
        PasswordModifyActivity settings = PasswordModifyActivityTest.openSettings();
        WalletPlatformServer.get().money().setPayPassword("123456");

        assertFalse(change(settings, "111111", "258036").isFinishing());

        PasswordChangeActivity changed = change(settings, "123456", "258036");
        assertTrue(changed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(changed).getResultCode());
        // The old password no longer opens the change.
        assertFalse(change(settings, "123456", "147025").isFinishing());
    }
}
