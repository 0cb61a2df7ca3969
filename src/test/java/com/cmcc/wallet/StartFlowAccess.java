package com.cmcc.wallet;

import android.content.Intent;

/** StartFlow for the tests of other packages. */
public final class StartFlowAccess {
    public static final String MOBILE = StartFlow.MOBILE;

    public static Intent registerAndStart() throws Exception {
        StartFlow.phoneWithSim();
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
