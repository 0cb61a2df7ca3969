package com.cmcc.wallet.pay.api.core;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientEntryActivityTest {

    /** The intent PayEntryActivity sends back to the calling app with the payment result. */
    private static Intent resultIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.cmcc.wallet", ClientEntryActivity.class.getName()));
        return intent;
    }

    @Test
    public void closesOnceTheResponseIsHandedOn() {
        Intent intent = resultIntent().putExtra("response",
                "<RESULT><RESULT_CODE>2001</RESULT_CODE><RESULT_MESSAGE>cancelled</RESULT_MESSAGE></RESULT>");
        ClientEntryActivity activity = Robolectric.buildActivity(ClientEntryActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithoutAResponse() {
        ClientEntryActivity activity = Robolectric.buildActivity(ClientEntryActivity.class, resultIntent()).create().get();
        assertTrue(activity.isFinishing());
    }
}
