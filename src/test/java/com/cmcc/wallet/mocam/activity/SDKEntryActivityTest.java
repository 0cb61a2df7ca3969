package com.cmcc.wallet.mocam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MocamSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class SDKEntryActivityTest {

    /** The request WalletResponseHandler sends from the calling app: its package and the JSON command. */
    private static JSONObject answer(String request) throws Exception {
        Intent intent = new Intent().setPackage("com.example.caller");
        if (request != null) {
            intent.putExtra("request", request);
        }
        SDKEntryActivity activity = Robolectric.buildActivity(SDKEntryActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        Intent response = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.caller", response.getComponent().getPackageName());
        assertEquals("com.cmcc.wallet.nfc.api.core.operate.ClientEntryActivity", response.getComponent().getClassName());
        return new JSONObject(response.getStringExtra("response"));
    }

    @Test
    public void identityCommandHandsTheRealNameToTheCaller() throws Exception {
        MocamSettings.getInstance(RuntimeEnvironment.getApplication()).setUserName("Li Lei");
        JSONObject response = answer("{\"command\":141,\"session\":7}");
        assertEquals(0, response.getInt("code"));
        assertEquals(141, response.getInt("command"));
        assertEquals("Li Lei", new JSONObject(response.getString("data")).getString("name"));
    }

    @Test
    public void malformedOrUnauthenticatedRequestsAreRefused() throws Exception {
        assertEquals(10004, answer(null).getInt("code"));
        assertEquals(10004, answer("{\"command\":\"x\"}").getInt("code"));
        // card commands need the caller's session
        assertEquals(10000, answer("{\"command\":100,\"session\":0}").getInt("code"));
        // a command this wallet does not handle
        assertEquals(10004, answer("{\"command\":999,\"session\":7}").getInt("code"));
    }
}
