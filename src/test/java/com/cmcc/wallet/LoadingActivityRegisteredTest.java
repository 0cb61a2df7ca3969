package com.cmcc.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MocamSettings;
import unnamed.Sha1Util;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class LoadingActivityRegisteredTest {

    /** On an NFC phone, an account registered in an earlier run logs in with its token and goes home without a text message. */
    @Test
    public void registeredAccountLogsInWithItsTokenAndOpensHome() throws Exception {
        startsHomeWithItsToken(true);
    }

    /** A phone whose account was registered in an earlier run starts from the launcher: home, one token login, no text. */
    private static void startsHomeWithItsToken(boolean nfc) throws Exception {
        WalletPlatformServer server = StartFlow.phoneWithSim();
        if (nfc) {
            StartFlow.withNfc();
        }
        String imsi = Sha1Util.sha1Hex(StartFlow.IMSI);
        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setImsi(imsi);
        settings.setToken(server.register(imsi, StartFlow.MOBILE));
        settings.setMobileNo(StartFlow.MOBILE);
        settings.setFirstUse();

        Intent next = StartFlow.startFromLauncher();
        assertNotNull(next);
        assertEquals(WalletHomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(org.robolectric.Shadows.shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals(1, server.account(imsi).logins);
    }

    /** On a phone without NFC (no secure element), the registered account logs in with its token too: no exit dialog, no text message. */
    @Test
    public void registeredAccountWithoutNfcLogsInWithItsTokenAndOpensHome() throws Exception {
        startsHomeWithItsToken(false);
    }

    /** After a payment by a user without a real name, the cashier has the wallet (its PayCallbackAdapter) log in again: with the token, ready again. */
    @Test
    public void cashiersRefreshLogsTheTokenUserInAgain() throws Exception {
        StartFlowAccess.registeredStart(StartFlow.MOBILE);

        new unnamed.PayCallbackAdapter().callMocamRefreshState();
        StartFlow.settle();
        assertEquals(2, WalletPlatformServer.get().account(Sha1Util.sha1Hex(StartFlow.IMSI)).logins);
        assertTrue(com.cmcc.wallet.mocam.MocamApp.getInstance().getMocamService().isServiceReady());
    }

    /** A login token the platform no longer takes (registered again elsewhere) clears the session; confirmed, the start registers anew by text. */
    @Test
    public void refusedTokenRegistersAgainByText() throws Exception {
        WalletPlatformServer server = StartFlow.phoneWithSim();
        StartFlow.withNfc();
        String imsi = Sha1Util.sha1Hex(StartFlow.IMSI);
        server.register(imsi, StartFlow.MOBILE);
        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setImsi(imsi);
        settings.setToken("0123456789abcdef");
        settings.setMobileNo(StartFlow.MOBILE);
        settings.setFirstUse();

        Intent next = StartFlow.startFromLauncher();
        assertEquals(WalletHomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(org.robolectric.Shadows.shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals(server.account(imsi).token, settings.getToken());
    }
}
