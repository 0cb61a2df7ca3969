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
     * A registered user (an account on the stand-in platform for a new SIM) starts the wallet
     * again: the token login the start screen makes for a known user, run until the session is open.
     */
    public static com.cmcc.standin.WalletPlatformServer loggedIn() throws Exception {
        com.cmcc.standin.WalletPlatformServer server = StartFlow.phoneWithSim();
        String imsi = unnamed.Sha1Util.sha1Hex(StartFlow.IMSI);
        unnamed.MocamSettings settings = unnamed.MocamSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        settings.setImsi(imsi);
        settings.setToken(server.register(imsi, MOBILE));
        settings.setSeid("0000000000001234");
        settings.setMobileNo(MOBILE);
        StartFlow.settle();
        unnamed.MocamServiceConnection service = com.cmcc.wallet.mocam.MocamApp.getInstance().getMocamService();
        service.doAuth(null, false);
        for (int i = 0; i < 10 && !service.isServiceReady(); i++) {
            StartFlow.settle();
        }
        return server;
    }

    public static android.widget.Button positiveButton(android.app.Dialog dialog) throws Exception {
        return StartFlow.positiveButton(dialog);
    }
}
