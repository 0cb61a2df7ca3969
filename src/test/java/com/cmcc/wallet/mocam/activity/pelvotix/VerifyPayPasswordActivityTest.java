package com.cmcc.wallet.mocam.activity.pelvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.MocamApp;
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
public class VerifyPayPasswordActivityTest {

    /** Types the password into the screen's field and confirms it, then waits for the platform. */
    static void enter(android.app.Activity activity, String password) throws Exception {
        PasswordEditText input = (PasswordEditText) activity.findViewById(R.id.pass_input);
        input.setText("");
        for (char digit : password.toCharArray()) {
            input.append(String.valueOf(digit));
        }
        activity.findViewById(R.id.submit).performClick();
        StartFlowAccess.settle();
    }

    /** The gesture lock the start asks for, whose "forgot" link asks for the pay password. */
    static VerifyPayPasswordActivity forgottenGesture() throws Exception {
        PatternActivity pattern = PatternActivityTest.askedAtTheStart();
        pattern.findViewById(R.id.next_verify_psw).performClick();
        return (VerifyPayPasswordActivity) com.nornetro.androidapp.CyberTestSupport.await(VerifyPayPasswordActivity.class);
    }

    @Test
    public void forgottenGestureIsResetAfterThePayPasswordIsChecked() throws Exception {
        VerifyPayPasswordActivity verify = forgottenGesture();
        com.cmcc.standin.WalletPlatformServer.get().money().setPayPassword("123456");

        enter(verify, "654321");
        assertFalse(verify.isFinishing());
        assertEquals("", ((PasswordEditText) verify.findViewById(R.id.pass_input)).getPassword());
        assertEquals(null, shadowOf(verify).getNextStartedActivity());

        enter(verify, "123456");
        assertTrue(verify.isFinishing());
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(PatternSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("state", 0));
    }
}
