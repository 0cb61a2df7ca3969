package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {

    private static ActionActivity open(String action, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class)
                .putExtra("action", action).putExtra("title", title);
        return Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
    }

    @Test
    public void forgottenPasswordWaitsUnderItsTitle() {
        ActionActivity activity = open("ACTION_TYPE_FORGETPASSWORD", "Reset password");
        assertFalse(activity.isFinishing());
        assertEquals("Reset password", ((TextView) activity.findViewById(2131427375)).getText().toString());
    }

    @Test
    public void unknownActionCloses() {
        assertTrue(open("SOMETHING_ELSE", null).isFinishing());
    }
}
