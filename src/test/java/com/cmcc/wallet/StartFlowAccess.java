package com.cmcc.wallet;

import android.content.Intent;

/** StartFlow for the tests of other packages. */
public final class StartFlowAccess {
    public static final String MOBILE = StartFlow.MOBILE;

    public static Intent registerAndStart() throws Exception {
        StartFlow.phoneWithSim();
        return StartFlow.startFromLauncher();
    }

    /** A phone with its own SIM. */
    public static void phone() {
        StartFlow.phoneWithSim();
    }

    /** Starts the wallet from the launcher on the phone; returns the screen the start opens. */
    public static Intent start() throws Exception {
        return StartFlow.startFromLauncher();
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
}
