package com.cmcc.wallet;

import android.content.Intent;

/** StartFlow for the tests of other packages. */
public final class StartFlowAccess {
    public static final String MOBILE = StartFlow.MOBILE;

    public static Intent registerAndStart() throws Exception {
        StartFlow.phoneWithSim();
        return StartFlow.startFromLauncher();
    }

    /**
     * As registerAndStart, for a number whose account the platform already holds under the user's
     * real name (and ID number): the registration SMS logs the phone in to it.
     */
    public static Intent registerAndStart(String realName) throws Exception {
        com.cmcc.standin.WalletPlatformServer server = StartFlow.phoneWithSim();
        String imsi = unnamed.Sha1Util.sha1Hex(StartFlow.IMSI);
        server.register(imsi, MOBILE);
        server.account(imsi).userName = realName;
        server.account(imsi).idNumber = "110101199001011234";
        return StartFlow.startFromLauncher();
    }

    /**
     * A phone whose account is already registered (as the registration SMS leaves it: mobile
     * number, IMSI hash and login token kept by the app) and logged in by the app's own token
     * login, which stores the platform session the money requests carry.
     */
    public static com.cmcc.standin.WalletPlatformServer signedIn() throws Exception {
        com.cmcc.standin.WalletPlatformServer server = registeredPhone(MOBILE);
        unnamed.MocamSettings settings = unnamed.MocamSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        settings.setPelvotixSessionId(null);
        java.lang.reflect.Field remote = unnamed.MocamServiceConnection.class.getDeclaredField("remoteService");
        remote.setAccessible(true);
        unnamed.MocamServiceBinderSub binder = (unnamed.MocamServiceBinderSub) remote.get(
                com.cmcc.wallet.mocam.MocamApp.getInstance().getMocamService());
        binder.faceLogin();
        for (int i = 0; i < 50 && settings.getPelvotixSessionId() == null; i++) {
            StartFlow.settle();
        }
        // logged in to the platform, as the start's login leaves the service
        ((com.cmcc.wallet.mocam.service.MocamService) binder.context).setBankState(2);
        return server;
    }

    /**
     * A phone with its own SIM whose account is registered on the platform: the app keeps the mobile
     * number, IMSI hash and login token as the registration SMS leaves them. The settings and the
     * protocol are singletons: the ones an earlier test's app made (files in that app's data folder)
     * are dropped first.
     */
    private static com.cmcc.standin.WalletPlatformServer registeredPhone(String mobile) throws Exception {
        for (Class<?> type : new Class<?>[] {unnamed.MocamSettings.class, unnamed.MocamProtocol.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        com.cmcc.standin.WalletPlatformServer server = StartFlow.phoneWithSim();
        String imsi = unnamed.Sha1Util.sha1Hex(StartFlow.IMSI);
        unnamed.MocamSettings settings = unnamed.MocamSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        settings.setMobileNo(mobile);
        settings.setImsi(imsi);
        StartFlow.withPayPassword(mobile);
        settings.setToken(server.register(imsi, mobile));
        StartFlow.settle();
        return server;
    }

    /** The platform's pay-password key, fetched by the app as a signed-in session holds it. */
    public static void fetchPasswordKey() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.cmcc.wallet.mocam.MocamApp.getInstance().getMocamService()
                .requestPasswordKey(new unnamed.ShowToastTaskHandler(app));
        StartFlow.settle();
    }

    /** A phone with its own SIM. */
    public static void phone() {
        StartFlow.phoneWithSim();
    }

    /** Starts the wallet from the launcher on the phone; returns the screen the start opens. */
    public static Intent start() throws Exception {
        return StartFlow.startFromLauncher();
    }

    /** A card's client app on the phone opens the wallet for its card; returns the screen the start opens. */
    public static Intent startForCard(String clientPackage) throws Exception {
        return StartFlow.startWith(new Intent(Intent.ACTION_MAIN).putExtra("card_package_name", clientPackage));
    }

    /** A phone with its own SIM and NFC (the wallet's secure element answers). */
    public static void phoneWithNfc() {
        StartFlow.phoneWithSim();
        StartFlow.withNfc();
    }

    /** As registerAndStart, on a phone with NFC. */
    public static Intent registerAndStartWithNfc() throws Exception {
        phoneWithNfc();
        return StartFlow.startFromLauncher();
    }

    public static void settle() throws Exception {
        StartFlow.settle();
    }

    /** Waits until no thread runs the app's or a stand-in's code (a request and its answer under way). */
    public static void awaitBackground() throws InterruptedException {
        StartFlow.awaitBackground();
    }

    /** Settles until the TSM login holds: each card query logs in once more, so the flag must stay set across settles. */
    public static void awaitTsmLogin(unnamed.MocamServiceConnection service) throws Exception {
        for (int i = 0, held = 0; i < 50 && held < 2; i++) {
            StartFlow.settle();
            held = service.isTsmLogined() ? held + 1 : 0;
        }
    }

    /**
     * A registered user (an account on the stand-in platform for a new SIM) starts the wallet
     * again: the token login the start screen makes for a known user, run until the session is open.
     */
    public static com.cmcc.standin.WalletPlatformServer loggedIn() throws Exception {
        com.cmcc.standin.WalletPlatformServer server = registeredPhone(MOBILE);
        unnamed.MocamSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setSeid("0000000000001234");
        unnamed.MocamServiceConnection service = com.cmcc.wallet.mocam.MocamApp.getInstance().getMocamService();
        service.doAuth(null, false);
        for (int i = 0; i < 10 && !service.isServiceReady(); i++) {
            StartFlow.settle();
        }
        return server;
    }

    /** The registered account of the given mobile number starts the wallet from the launcher; returns the screen the start opens. */
    public static Intent registeredStart(String mobile) throws Exception {
        registeredPhone(mobile);
        StartFlow.withNfc();
        unnamed.MocamSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setFirstUse();
        return StartFlow.startFromLauncher();
    }

    /** Confirms the wallet dialog on top (its positive button). */
    public static void confirmLatestDialog() throws Exception {
        StartFlow.positiveButton(org.robolectric.shadows.ShadowDialog.getLatestDialog()).performClick();
    }

    public static android.widget.Button positiveButton(android.app.Dialog dialog) throws Exception {
        return StartFlow.positiveButton(dialog);
    }
}
