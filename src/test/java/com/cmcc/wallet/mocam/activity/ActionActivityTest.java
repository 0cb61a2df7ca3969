package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.activity.pelvotix.IdentityVerificationActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordResetMethodSelectActivity;
import com.cmcc.wallet.mocam.activity.pelvotix.PasswordSetResetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.MocamSettings;

/** Nothing in the app starts this screen: it opens here by its declared intent, as another app would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class ActionActivityTest {

    private static ActionActivity open(String action, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class)
                .putExtra("action", action).putExtra("title", title);
        return Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
    }

    @Test
    public void forgottenPasswordIsCheckedWithThePlatformAndLeadsToTheReset() throws Exception {
        WalletPlatformServer server = StartFlowAccess.loggedIn();
        ActionActivity activity = open("ACTION_TYPE_FORGETPASSWORD", "Reset password");
        assertEquals("Reset password", ((TextView) activity.findViewById(R.id.action_text_1)).getText().toString());
        // the pay-password reset pre-check (PayPasswordTask 61474)
        for (int i = 0; i < 10 && !activity.isFinishing(); i++) {
            StartFlowAccess.settle();
        }
        assertTrue(server.requests().contains("2202030"));
        // no pay password yet: set one; otherwise choose how to prove who you are
        String next = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        assertTrue(next, next.equals(PasswordSetResetActivity.class.getName())
                || next.equals(PasswordResetMethodSelectActivity.class.getName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownActionCloses() {
        ActionActivity activity = open("SOMETHING_ELSE", null);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.action_string_1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void identityCheckOpensTheVerificationUnlessTheUserIsVerified() {
        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setPelvotixUserInfo("3");
        ActionActivity activity = open("ACTION_TYPE_IDENTITY_VERIFY", null);
        assertEquals(IdentityVerificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // a verified user (real-name flag 1) is only told so
        settings.setPelvotixUserInfo("1");
        activity = open("ACTION_TYPE_IDENTITY_VERIFY", null);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.action_string_2), ShadowToast.getTextOfLatestToast());
    }
}
