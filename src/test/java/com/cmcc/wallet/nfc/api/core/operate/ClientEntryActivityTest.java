package com.cmcc.wallet.nfc.api.core.operate;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientEntryActivityTest {

    /** The intent SDKEntryActivity sends back to the calling app when a command is answered. */
    private static Intent responseIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.cmcc.wallet", ClientEntryActivity.class.getName()));
        return intent;
    }

    @Test
    public void closesWhenTheWalletAnswers() {
        Intent intent = responseIntent().putExtra("response",
                "{\"code\":10004,\"msg\":\"bad request\",\"command\":100,\"data\":\"\"}");
        ClientEntryActivity activity = Robolectric.buildActivity(ClientEntryActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithoutAnAnswer() {
        ClientEntryActivity activity = Robolectric.buildActivity(ClientEntryActivity.class, responseIntent()).create().get();
        assertTrue(activity.isFinishing());
    }
}
