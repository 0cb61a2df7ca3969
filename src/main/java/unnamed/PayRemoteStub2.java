/*
 * Handles payment requests for the remote pay service. handleRequest parses an order and asks the
 * service to query bank cards, then polls once a second until PayRemoteService.isInitialized is
 * true; PayResultCallback2 calls markInitialized on success or failure. It builds a pay bundle,
 * hands it to the card callback with this process's id, then returns the result text ResultManager
 * holds at that point. registerCallback sets the card callback to its argument even when that is
 * null, and unregisterCallback clears it whichever callback is passed.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.cmcc.wallet.mocam.remote.PayRemoteService;
import com.brinofen.ipos2.EnterIposs;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.util.OrderDataFromClientUtils;
import com.brinofen.ipos2.util.ResultManager;

public final class PayRemoteStub2 extends PayRemoteStub {
    final PayRemoteService service;

    public PayRemoteStub2(PayRemoteService service) {
        super();
        this.service = service;
    }

    @Override
    public final String handleRequest(String param) {
        int pid = android.os.Process.myPid();
        OrderBean order = new OrderDataFromClientUtils().parserOrderBean(param);

        PayCallbackAdapter callback = new PayCallbackAdapter();

        this.service.queryBankCards();

        // Wait until initialized
        while (!PayRemoteService.isInitialized(this.service)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        Bundle payBundle = EnterIposs.getPayBundle(order, null, callback);

        try {
            PayRemoteCallback cardCallback = PayRemoteService.getCardCallback(this.service);
            if (cardCallback != null) {
                cardCallback.onResult("com.cyber.wallet", "com.brinofen.ipos2.activity.FlashActivity", pid, payBundle);
            }
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }

        return ResultManager.getInstance().getResult();
    }

    @Override
    public final void registerCallback(PayRemoteCallback callback) {
        if(callback != null) {
            PayRemoteService.getCallbacks(this.service).register(callback);
        }

        PayRemoteService.setCardCallback(this.service, callback);
    }

    @Override
    public final void unregisterCallback(PayRemoteCallback callback) {
        if(callback != null) {
            PayRemoteService.getCallbacks(this.service).unregister(callback);
        }

        PayRemoteService.setCardCallback(this.service, null);
    }
}
