package com.melvalor.cmpayplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayResultReceiverTest {

    @Test
    public void activityStateBroadcastStartsPaymentThroughTheCashierService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent("com.melvalor.cmpayplugin.ActivityState"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals("com.brinofen.b2c.api.IRemoteService", bound.getAction());
    }
}
