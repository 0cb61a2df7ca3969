package com.brinofen.ipos2.util;

import android.content.Intent;
import android.os.Bundle;

import com.brinofen.b2c.api.IRemoteService;
import com.brinofen.b2c.api.IRemoteServiceCallback;
import com.brinofen.ipos2.IPOSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {

    private final List<String> started = new ArrayList<String>();

    private IRemoteService bind() throws Exception {
        RemoteService service = Robolectric.buildService(RemoteService.class).create().get();
        IRemoteService remote = IRemoteService.Stub.asInterface(
                service.onBind(new Intent(IRemoteService.class.getName())));
        remote.registerCallback(new IRemoteServiceCallback.Stub() {
            public void startActivity(String packageName, String className, int callingPid, Bundle data) {
                started.add(className);
            }

            public void valueChanged(int what) {
            }
        });
        return remote;
    }

    /** Another app hands over an order: the cashier takes it and asks the caller to open its start screen. */
    @Test
    public void takesAnOrderFromAnotherAppAndOpensTheCashier() throws Exception {
        bind().IPay("<ORDER><PELVOTIXORDERID>ORD9</PELVOTIXORDERID><TXNAMT>1200</TXNAMT><ORDERTYPE>1</ORDERTYPE></ORDER>", "");

        assertEquals("com.brinofen.ipos2.activity.FlashActivity", started.get(0));
        assertEquals("ORD9", IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
        assertEquals("1", IPOSApplication.STORE_BEAN.orderBean.getOrderType());
    }

    @Test
    public void refusesAnOrderWithoutAmount() throws Exception {
        String result = bind().IPay("<ORDER><PELVOTIXORDERID>ORD9</PELVOTIXORDERID></ORDER>", "");

        assertTrue(result, result.contains("<RESULT_CODE>6001</RESULT_CODE>"));
        assertTrue(started.isEmpty());
    }
}
