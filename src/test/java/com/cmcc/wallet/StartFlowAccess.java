package com.cmcc.wallet;

import android.content.Intent;

/** StartFlow for the tests of other packages. */
public final class StartFlowAccess {
    public static final String MOBILE = StartFlow.MOBILE;

    public static Intent registerAndStart() throws Exception {
        StartFlow.phoneWithSim();
        return StartFlow.startFromLauncher();
    }

    public static void settle() throws Exception {
        StartFlow.settle();
    }

    /**
     * A phone whose SIM registered before: the wallet holds its mobile number, IMSI hash, SE id and
     * login token, and logs in with the token as on every later start (the platform opens a session).
     */
    public static com.cmcc.standin.WalletPlatformServer signedIn() throws Exception {
        com.cmcc.standin.WalletPlatformServer server = StartFlow.phoneWithSim();
        String imsiHash = unnamed.Sha1Util.sha1Hex(StartFlow.IMSI);
        unnamed.MocamSettings settings = unnamed.MocamSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        settings.setMobileNo(MOBILE);
        settings.setFirstUse();
        settings.setImsi(imsiHash);
        settings.setSeid("1308F274DE65C2F5" + StartFlow.IMSI.substring(11));
        settings.setToken(server.register(imsiHash, MOBILE));
        String before = settings.getPelvotixSessionId();
        for (int i = 0; i < 3 && java.util.Objects.equals(before, settings.getPelvotixSessionId()); i++) {
            com.cmcc.wallet.mocam.MocamApp.getInstance().getMocamService().queryByFlag(new unnamed.TaskHandler() {
            }, true);
            StartFlow.settle();
        }
        return server;
    }

    /** Confirms the wallet dialog on top (its positive button). */
    public static void confirmLatestDialog() throws Exception {
        StartFlow.positiveButton(org.robolectric.shadows.ShadowDialog.getLatestDialog()).performClick();
    }
}
