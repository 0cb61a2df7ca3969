package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wallet.R;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class RegSucceedActivityTest {

    /** After registration the PIN is set on the secure element: the default PIN is refused, a new one leads home. */
    @Test
    public void newPinIsSetOnTheSecureElementThenHome() throws Exception {
        StartFlowAccess.registerAndStartWithNfc();
        RegSucceedActivity activity = Robolectric.buildActivity(RegSucceedActivity.class,
                RegSucceedActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();

        enter(activity, "123456");
        assertEquals(activity.getString(R.string.error_pin_easy),
                ((TextView) activity.findViewById(R.id.status_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        enter(activity, "246810");
        Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            StartFlowAccess.settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WalletHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.reg_succeed_pin_set), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(MocamSettings.getInstance(activity).isSettingPin());
    }

    private static void enter(RegSucceedActivity activity, String pin) {
        ((EditText) activity.findViewById(R.id.input_edit)).setText(pin);
        ((EditText) activity.findViewById(R.id.confirm_edit)).setText(pin);
        activity.findViewById(R.id.submit_button).performClick();
    }
}
