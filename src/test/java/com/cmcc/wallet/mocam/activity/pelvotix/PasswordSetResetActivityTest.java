package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cmcc.standin.WalletMoneyHandler;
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
public class PasswordSetResetActivityTest {

    public static void enterNewPassword(Activity activity, String password, String again) {
        PasswordEditText first = (PasswordEditText) activity.findViewById(R.id.newpass_edt);
        PasswordEditText second = (PasswordEditText) activity.findViewById(R.id.confirmpass_edt);
        first.setText("");
        second.setText("");
        first.append(password);
        second.append(again);
    }

    @Test
    public void firstPayPasswordIsSetWhenBothEntriesMatch() throws Exception {
        WalletMoneyHandler money = StartFlowAccess.signedIn().money();
        money.setPayPassword(null);
        // What the home screen opens when the platform asks the user to set a pay password.
        PasswordSetResetActivity set = Robolectric.buildActivity(PasswordSetResetActivity.class,
                PasswordSetResetActivity.createIntentFromInt(RuntimeEnvironment.getApplication(), 2)).setup().get();

        enterNewPassword(set, "258036", "258037");
        set.findViewById(R.id.password_submit_btn).performClick();
        StartFlowAccess.settle();
        assertFalse(money.hasPayPassword());

        enterNewPassword(set, "258036", "258036");
        set.findViewById(R.id.password_submit_btn).performClick();
        StartFlowAccess.settle();
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertTrue(money.hasPayPassword());
    }
}
