package com.cmcc.wallet.mocam.service;

import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletOffHostApduServiceTest {
    @Test
    public void bindingYieldsNoBinder() {
        WalletOffHostApduService service = Robolectric.buildService(WalletOffHostApduService.class).create().get();
        assertNull(service.onBind(new Intent("android.nfc.cardemulation.action.OFF_HOST_APDU_SERVICE")));
    }
}
