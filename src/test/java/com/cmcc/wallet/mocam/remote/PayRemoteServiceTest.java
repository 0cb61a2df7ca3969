package com.cmcc.wallet.mocam.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.brinofen.ipos2.beans.OrderBean;
import com.cmcc.standin.WalletPlatformServer;
import com.cmcc.wallet.StartFlowAccess;
import com.cmcc.wallet.mocam.TestMocamApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.PayRemoteCallback;
import unnamed.PayRemoteInterface;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMocamApp.class)
public class PayRemoteServiceTest {

    /** Another app binds the service by its action (the manifest exports it); a payment request through it loads the account's bank cards, then hands the order to the cashier's entry. */
    @Test
    public void requestHandsTheOrderToTheCashier() throws Exception {
        StartFlowAccess.registerAndStart();
        Intent bind = new Intent(PayRemoteInterface.class.getName()).setPackage("com.cmcc.wallet");
        ServiceInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(bind, 0).serviceInfo;
        assertTrue(declared.exported);
        PayRemoteService service = (PayRemoteService) Robolectric.setupService(
                Class.forName(declared.name).asSubclass(android.app.Service.class));
        final PayRemoteInterface remote = (PayRemoteInterface) service.onBind(bind);
        final Object[] handed = new Object[2];
        final IBinder callbackBinder = new Binder();
        remote.registerCallback(new PayRemoteCallback() {
            public void onStatusChanged(int state) {
            }

            public void onResult(String sessionId, String result, int code, Bundle data) {
                handed[0] = result;
                handed[1] = data;
            }

            public IBinder asBinder() {
                return callbackBinder;
            }
        });
        List<String> before = WalletPlatformServer.get().requests();

        Future<String> answer = Executors.newSingleThreadExecutor().submit(new Callable<String>() {
            public String call() {
                return remote.handleRequest("<ORDER><MERCORDERNO>M20261217</MERCORDERNO><TXNAMT>1200</TXNAMT></ORDER>");
            }
        });
        for (int i = 0; i < 20 && !answer.isDone(); i++) {
            StartFlowAccess.settle();
        }

        assertTrue(answer.isDone());
        answer.get();
        List<String> after = WalletPlatformServer.get().requests();
        assertTrue(after.subList(before.size(), after.size()).contains("" + WalletPlatformServer.INIT));
        assertEquals("com.brinofen.ipos2.activity.FlashActivity", handed[0]);
        OrderBean order = (OrderBean) ((Bundle) handed[1]).getSerializable("OrderBean");
        assertEquals("M20261217", order.getMercOrderNo());
        assertEquals("1200", order.getTxnAmt());
    }
}
