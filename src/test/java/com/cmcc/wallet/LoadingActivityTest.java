package com.cmcc.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.Button;

import android.content.Intent;

import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.cmcc.wallet.mocam.TestMocamApp;
import com.cmcc.wallet.mocam.activity.BaseConditionActivity1;
import com.cmcc.wallet.mocam.activity.pelvotix.TradingRecordActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.MocamSettings;
import unnamed.Sha1Util;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class LoadingActivityTest {

    /** A fresh install registers by text message, logs in and ends on the home screen. */
    @Test
    public void freshInstallRegistersAndOpensHome() throws Exception {
        WalletPlatformServer server = StartFlow.phoneWithSim();
        Intent next = StartFlow.startFromLauncher();
        assertNotNull(next);
        assertEquals(WalletHomeActivity.class.getName(), next.getComponent().getClassName());
        MocamSettings settings = MocamSettings.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(StartFlow.MOBILE, settings.getMobileNo());
        assertNotNull(server.account(Sha1Util.sha1Hex(StartFlow.IMSI)));
        // the registration question offers to go on (not to retry) or to cancel and exit
        Context app = RuntimeEnvironment.getApplication();
        String question = "|" + app.getString(R.string.checking_payment_client) + "|";
        String goOn = "|" + app.getString(R.string.continue_operate) + "|";
        assertTrue(StartFlow.confirmed.toString(), StartFlow.confirmed.stream().anyMatch(t -> t.contains(question) && t.contains(goOn)));
    }

    /** A phone with its shared storage mounted: the start's registration and login leave no copy of the login token there. */
    @Test
    public void freshInstallKeepsItsTokenOffSharedStorage() throws Exception {
        java.nio.file.Path sdCard = java.nio.file.Files.createTempDirectory("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdCard);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StartFlow.phoneWithSim();
        assertEquals(WalletHomeActivity.class.getName(), StartFlow.startFromLauncher().getComponent().getClassName());
        String token = MocamSettings.getInstance(RuntimeEnvironment.getApplication()).getToken();
        assertNotNull(token);
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(sdCard)) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(java.nio.file.Files::isRegularFile)::iterator) {
                assertFalse(file.toString(), new String(java.nio.file.Files.readAllBytes(file), "UTF-8").contains(token));
            }
        }
    }

    /** A phone without a SIM: after the shortcut prompt the start tells to insert a SIM; Settings opens the condition pages, OK exits. */
    @Test
    public void phoneWithoutSimShowsTheSimMessage() throws Exception {
        StartFlow.phoneWithSim();
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId(null);

        ActivityController<LoadingActivity> loading = simDialog();
        button(loading.get().getString(R.string.m34_label)).performClick();
        assertEquals(BaseConditionActivity1.class.getName(), shadowOf(loading.get()).getNextStartedActivity().getComponent().getClassName());
        loading.pause().stop().destroy();

        // started again from the launcher
        simDialog();
        // the wallet's exit ends the process (System.exit): the exit is caught here
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            button(RuntimeEnvironment.getApplication().getString(R.string.btn_ok)).performClick();
            fail("OK did not exit");
        } catch (SecurityException exited) {
            assertEquals("exit", exited.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** Starts from the launcher and confirms the shortcut prompt until the SIM message shows. */
    private static ActivityController<LoadingActivity> simDialog() throws Exception {
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        String sim = "|" + loading.get().getString(R.string.error_imsi_sim) + "|";
        for (int i = 0; i < 20 && !(shown() && texts().contains(sim)); i++) {
            if (shown()) {
                StartFlow.positiveButton(ShadowDialog.getLatestDialog()).performClick();
            }
            StartFlow.settle();
        }
        assertTrue(texts(), shown() && texts().contains(sim));
        return loading;
    }

    private static boolean shown() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private static String texts() {
        return TradingRecordActivityTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The shown dialog's button of that text. */
    private static Button button(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (android.view.View view : dialog.getWindow().getDecorView().getTouchables()) {
            if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
                return (Button) view;
            }
        }
        throw new AssertionError(text + " not in " + texts());
    }
}
